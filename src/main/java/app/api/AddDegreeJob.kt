/*
 * Sends a doctor's degree through DoctorApi2, creating it with POST or updating it with PUT. The
 * degree name is resolved to an id through draftDao before the switch to the main dispatcher. On
 * the main dispatcher the duration text becomes a year count, the JSON body is assembled and the
 * request is sent. Its result passes straight through to the callback.
 */
package app.api

import api2.BaseApiClient
import com.android.volley.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import database.DatabaseProvider

/**
 * degree must not be null because it is unwrapped with !!; id is used only when add is false.
 */
internal suspend fun AddDegreeJob(
    presenter: DoctorApi2,
    degree: String?,
    duration: String,
    institute: String,
    country: String?,
    specialization: String?,
    passing: String,
    add: Boolean,
    id: Int,
    callback: BaseApiClient.ApiCallback
) {
    // The provider is constructed with the context and then discarded; the lookup below reads the
    // static DatabaseProvider.database.
    DatabaseProvider(presenter.context)
    val degreeName = degree!!
    val degreeId = DatabaseProvider.database!!.draftDao().findByName(degreeName).value
    withContext(Dispatchers.Main) {
        // The duration text starts with the number of years, unless it is "Less than a year"
        val spiltIndex = duration.indexOf(" ")
        // For example, "3 years" has its space at index 1, so substring gives "3" and the year
        // count is 3. Text with no space, or with a non-numeric first word, makes substring or
        // toInt throw.
        val yearDuration = if (duration == "Less than a year") 0 else duration.substring(0, spiltIndex).toInt()
        val body = JSONObject()
        try {
            body.put("degree_id", degreeId)
            body.put("institute", institute)
            // Country and specialization are sent as given, and only when they are non-null and
            // non-empty, so an empty selection leaves the key out.
            if (country != null && country != ""){ body.put("country_id", country) }
            if (specialization != null && specialization != ""){ body.put("speciality_id", specialization) }
            // A passing year that is not a number is left out of the body.
            body.put("passing_year", passing.toIntOrNull())
            body.put("duration", yearDuration)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val method: Int
        val url: String
        val response_code: String
        if (add) {
            method = Request.Method.POST
            url = presenter.buildUrl("doctors/degrees")
            response_code = "N"
        } else {
            method = Request.Method.PUT
            // For example, id 12 appends /12 to the degrees URL.
            url = presenter.buildUrl("doctors/degrees") + "/" + id
            response_code = "P"
        }
        presenter.sendRequest(
            url,
            method,
            response_code,
            body,
            presenter.buildHeaders(presenter.context),
            true,
            object : BaseApiClient.ApiCallback {
                override fun onSuccess2(message: String, data: String) {
                    callback.onSuccess2(message, data)
                }

                override fun onFailure(message: String, error: String) {
                    callback.onFailure(message, error)
                }
            }
        )
    }
}
