package app.networking

import net.lorvabex.professionals.ext.model.DoctorDetailsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The doctor profile request the profile screen's reload runs.
 */
interface ApiRequests {
    /** One doctor's public profile, under "data". */
    @GET("doctors/{id}")
    fun getDoctorProfile(@Path("id") doctorId: String): Call<DoctorDetailsResponse>
}
