/*
 * Builds a clinic JSON body and sends it through DoctorApi2, creating a clinic with POST or
 * updating an existing one with PUT. The district and sub-district names are first resolved to ids
 * by database lookups on the caller's dispatcher. The body is then built and the request sent on
 * the main dispatcher. The outcome is handed unchanged to the given callback.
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
 * add chooses between create and update; clinicId is read only when add is false.
 */
internal suspend fun AddClinicJob(
    presenter: DoctorApi2, subDistrict: String?, district: String?, name: String, houseNo: String, roadNo: String, add: Boolean, clinicId: Int, callback: BaseApiClient.ApiCallback
) {
    val presenterContext = presenter.context
    val databaseProvider = DatabaseProvider(presenterContext)
    // A null subDistrict or district is not rejected: toString() turns it into the text "null",
    // which is then looked up by name.
    val subDistrictId = databaseProvider.findSubDistrict(subDistrict.toString()).value
    val districtId = DatabaseProvider.database!!.bookmarkDao().findByName(district.toString()).value
    // The ids looked up above are captured before the switch to the main dispatcher, where the
    // body is built and the request is sent.
    withContext(Dispatchers.Main) {
        val body = JSONObject()
        try {
            body.put("name", name)
            body.put("house_no", houseNo)
            body.put("road_no", roadNo)
            body.put("sub_district_id", subDistrictId)
            body.put("district_id", districtId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val method: Int
        val url: String
        val response_code: String
        if (add) {
            method = Request.Method.POST
            url = presenter.buildUrl("doctors/clinics")
            response_code = "T"
        } else {
            method = Request.Method.PUT
            // For an update the id is appended as a path segment, so clinicId 7 gives the clinics
            // URL followed by /7.
            url = presenter.buildUrl("doctors/clinics") + "/" + clinicId
            response_code = "V"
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
            })
    }
}
