/*
 * Declares one form-encoded PUT that updates a visit's patient details and parses a
 * ModelPatientResponse. DoctorsApi extends this interface.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api

import net.lorvabex.professionals.models.ModelPatientResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiUpdatePatientInfo {
    /**
     * The leading slash resolves against the host root, not the base URL's path. Retrofit leaves
     * null fields out of the form and throws on a null path id.
     */
    @FormUrlEncoded
    @PUT("/api/doctors/visits/{visit_id}/patient/{patient_person_id}/update")
    fun updatePatientInfo(
        @Path("visit_id") visitId: String?,
        @Path("patient_person_id") patientPersonId: String?,
        @Field("age") ageYear: Int?,
        @Field("age_month") ageMonth: Int?,
        @Field("age_day") ageDay: Int?,
        @Field("dob") dob: String?,
        @Field("weight") weight: Double?,
        @Field("district_id") districtId: Int?,
        @Field("sub_district_id") subDistrictId: Int?,
        @Field("blood_group") bloodGroup: String?,
        @Field("profession_name") profession: String?
    ): Call<ModelPatientResponse>
}
