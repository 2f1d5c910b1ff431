/*
 * Exposes a GET for the doctor's average consultation time as a property. Each read of the
 * property builds a new Call.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.doctor

import net.lorvabex.professionals.models.ModelAverageVideoCallRatioResponse
import retrofit2.Call
import retrofit2.http.GET

interface DoctorAvgVideoCallRatioApi {
    @get:GET("doctors/average/consultations/time")
    val averageVideoCallingRatio : Call<ModelAverageVideoCallRatioResponse>
}
