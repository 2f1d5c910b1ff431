/*
 * Declares two earnings reads. The v2 call puts a date string into the path; the other sends a
 * month and year as query values.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.doctor

import app.earnings.models.EarningsResponse
import net.lorvabex.professionals.models.earning.EarningsModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DoctorEarningsApi {
    @GET("v2/doctors/earnings/{date}")
    fun getEarningsForDate(@Path("date") date : String) : Call<EarningsResponse>

    @GET("doctors/earnings")
    fun getEarnings(@Query("month") month : Int,@Query("year") year : Int) : Call<EarningsModel>
}
