/*
 * Declares speciality selection: the configured list, the doctor's current specialities, and a
 * form POST that selects one by id. All three parse ModelSpecialtyListResponse. The POST shares
 * its path with AddEditSpecialtyApi.addSpecialty, which parses a BaseModel instead.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof

import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SpecialtySelectionApi {
    @GET("configs/specialities")
    fun getConfigSpecialties() : Call<ModelSpecialtyListResponse>

    @GET("doctors/specialities")
    fun getCurrentSpecialties() : Call<ModelSpecialtyListResponse>

    @FormUrlEncoded
    @POST("doctors/specialities")
    fun selectSpecialty(@Field("speciality_id") specialtyId : Int) : Call<ModelSpecialtyListResponse>
}
