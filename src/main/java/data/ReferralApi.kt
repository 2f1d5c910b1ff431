package data

import models.ApiResponse
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody
import net.lorvabex.professionals.eprescription.models.ModelReferPatientResponse
import net.lorvabex.professionals.eprescription.models.ModelRemoveRefer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The referral section of a prescription: refer the patient, update the referral (its note) and
 * remove it. The answers carry the referral as saved.
 */
interface ReferralApi {
    @POST("eprescription/prescriptions/refer")
    fun referPatient(@Body body: ModelReferPatientRequestBody): Call<ModelReferPatientResponse>

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/refer", hasBody = true)
    fun removeRefer(@Body body: ModelRemoveRefer): Call<ApiResponse>

    /** prescriptionRef and referRef name the saved referral the body updates. */
    @PUT("eprescription/prescriptions/{prescription_ref}/refer/{ref}")
    fun referPatientWithVisit(
        @Path("prescription_ref") prescriptionRef: String,
        @Path("ref") referRef: String,
        @Body body: ModelReferPatientRequestBody
    ): Call<ModelReferPatientResponse>
}
