/*
 * Declares the requests for a doctor's own specialities: add one by id as a form field, list them,
 * and delete one by id. It also reads the configured specialities for a role, optionally filtered
 * by applicable_for, into two different response types. updateDoctor sends any map of fields as a
 * form PUT.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof

import net.lorvabex.professionals.eprescription.models.ModelSpecialtiesResponse
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddEditSpecialtyApi {
    @FormUrlEncoded
    @POST("doctors/specialities")
    fun addSpecialty(@Field("speciality_id") specialityId : Int,) :Call<BaseModel>

    @GET("doctors/specialities")
    fun getSpecialties() : Call<ModelSpecialtyListResponse>

    @DELETE("doctors/specialities/{id}")
    fun deleteSpecialty(@Path("id") specialtyId : Int) : Call<BaseModel>

    /**
     * Same path as getRoleSpecialties, but this one adds applicable_for and parses a
     * ModelSpecialtyListResponse instead of a ModelSpecialtiesResponse.
     */
    @GET("configs/specialities")
    fun getConfigSpecialties(@Query("role") role : String, @Query("applicable_for") applicableFor : String) : Call<ModelSpecialtyListResponse>

    @GET("configs/specialities")
    fun getRoleSpecialties(@Query("role") role : String) : Call<ModelSpecialtiesResponse>

    /** Changes the given fields of the signed-in doctor's profile; answers the doctor. */
    @FormUrlEncoded
    @PUT("doctors")
    fun updateDoctor(@FieldMap fields: Map<String, String>): Call<app.consultation2.DoctorResponseGET>
}
