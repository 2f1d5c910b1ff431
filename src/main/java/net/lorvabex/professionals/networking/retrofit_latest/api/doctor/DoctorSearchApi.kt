/*
 * Declares a paged doctor search that sends the sort order, online filter, text query and
 * speciality ids as query parameters.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.doctor

import net.lorvabex.professionals.models.ModelDoctorResponse
import rb.i_2
import retrofit2.http.GET
import retrofit2.http.Query

interface DoctorSearchApi {
    /**
     * Retrofit repeats specialities[] once for each non-null list element and leaves a null page
     * or onlineNow out of the URL.
     */
    @GET("doctors/search?")
    fun searchDoctors(
        @Query("order_by") sortBy : String,
        @Query("online_now") onlineNow : Int?,
        @Query("query") query : String,
        @Query("specialities[]") specialities : ArrayList<Int?>,
        @Query("page") page : Int?
    ) : i_2<ModelDoctorResponse>
}
