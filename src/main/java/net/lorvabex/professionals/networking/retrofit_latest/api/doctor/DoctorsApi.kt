/*
 * Declares doctor-side patient and EHR requests: EHR configs, a patient user's operating profiles
 * (list, add, save, fetch one) and a visit's switch-eligibility check. Because this interface
 * extends ApiUpdatePatientInfo, updatePatientInfo is available on the same proxy. updatePatient is
 * a default method that forwards to addPatientOperatingProfile, so both send the same form POST.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.doctor

import models.ApiResponse
import net.lorvabex.professionals.eprescription.models.config.ModelEHRConfigResponse
import profiles.ModelOperatingProfilesResponse
import net.lorvabex.professionals.models.ModelPatient
import net.lorvabex.professionals.models.ModelPatientResponse
import net.lorvabex.professionals.networking.retrofit_latest.api.ApiUpdatePatientInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DoctorsApi : ApiUpdatePatientInfo {
    @GET("ehr/configs")
    fun getEhrConfigs() : Call<ModelEHRConfigResponse>

    /**
     * Form-encoded POST to the same path that saveOperatingProfile posts a body to. This one sends
     * only the person id and visit id as fields, with the visit id taken from the parameter named
     * videoCallId.
     */
    @FormUrlEncoded
    @POST("doctors/patient-users/{user_id}/operating-profiles")
    fun addPatientOperatingProfile(@Path("user_id") userId : Int, @Field("patient_person_id") patientPersonId : Int, @Field("visit_id") videoCallId : Int) : Call<ModelPatientResponse>

    /**
     * addPatientOperatingProfile under the name EPrescriptionResultObserver calls it by: sets the
     * visit's patient to the patient user's chosen person.
     */
    fun updatePatient(userId: Int, patientPersonId: Int, visitId: Int): Call<ModelPatientResponse> =
        addPatientOperatingProfile(userId, patientPersonId, visitId)

    @GET("doctors/patient-users/{user_id}/operating-profiles")
    fun getOperatingProfiles(@Path("user_id") userId : Int) :  Call<ModelOperatingProfilesResponse>

    @GET("doctors/visits/{visit-id}/check-switch-eligibility")
    fun checkSwitchEligibility(@Path("visit-id") visitId : String) : Call<ApiResponse>

    /**
     * Posts the whole ModelPatient as the request body, unlike the form-encoded
     * addPatientOperatingProfile on the same path.
     */
    @POST("doctors/patient-users/{user_id}/operating-profiles")
    fun saveOperatingProfile(@Path("user_id") userId : Int, @Body patient: ModelPatient) : Call<ModelPatientResponse>

    /**
     * Both ids fill the path. include_additional_data is sent as whatever Int the caller passes.
     */
    @GET("doctors/patient-users/{patient_user_id}/operating-profiles/{patient_person_id}")
    fun getPatientOperatingProfile(@Path("patient_user_id") patientUserId : Int, @Path("patient_person_id") patientPersonId : Int,@Query("include_additional_data") additionalData : Int) : Call<ModelPatientResponse>
}
