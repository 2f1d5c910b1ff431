/*
 * Lists special-fee doctors. A null specialityId drops the query parameter, so no speciality
 * filter is sent.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.doctor

import net.lorvabex.professionals.models.ModelSpecialFeeDoctorsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SpecialFeeApi {
    @GET("patients/doctors/special-fee")
    fun getSpecialFeeDoctors(@Query("speciality_id") specialityId : Int?) : Call<ModelSpecialFeeDoctorsResponse>
}
