/*
 * Replaces a doctor's specialities by sending a PUT with a JSON array of their ids through
 * DoctorApi2. Each speciality name is resolved to an id through languageDao on the caller's
 * dispatcher. The request is then sent on the main dispatcher, and its result is forwarded to the
 * callback.
 */
package app.api

import api2.BaseApiClient
import com.android.volley.Request
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import database.DatabaseProvider

/**
 * foregroundActivity is passed straight to sendRequest, in the position where the add jobs pass
 * the literal true.
 */
internal suspend fun UpdateExpertiseJob(presenter: DoctorApi2, specialities: ArrayList<String>, foregroundActivity: Boolean, callback: BaseApiClient.ApiCallback) {
    val body = JSONObject()
    val specialityArray = JSONArray()
    DatabaseProvider(presenter.context)
    // Ids are added in list order, one per name, so duplicate names give duplicate ids and an
    // empty list sends "specialities": [].
    for (i in specialities.indices) {
        val speciality: String = specialities[i].toString()
        val specialityId = DatabaseProvider.database!!.languageDao().findByName(speciality).id
        specialityArray.put(specialityId)
    }
    try {
        body.put("specialities", specialityArray)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        val url = presenter.buildUrl("doctors/specialities")
        presenter.sendRequest(url, Request.Method.PUT, "AH", body, presenter.buildHeaders(presenter.context), foregroundActivity, object : BaseApiClient.ApiCallback {
            override fun onSuccess2(message: String, data: String) {
                callback.onSuccess2(message, data)
            }

            override fun onFailure(message: String, error: String) {
                callback.onFailure(message, error)
            }
        })
    }
}
