package app.networking

import net.lorvabex.professionals.ext.model.DoctorDetailsResponse
import retrofit2.Call
import net.lorvabex.professionals.models.BaseModel
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The doctor profile request the profile screen's reload runs.
 */
interface ApiRequests {
    /** One doctor's public profile, under "data". */
    @GET("doctors/{id}")
    fun getDoctorProfile(@Path("id") doctorId: String): Call<DoctorDetailsResponse>

    /** Adds the doctor to the signed-in user's favourites, or takes it off. */
    @PUT("patients/favourites/doctors/{id}/toggle")
    fun toggleFavoriteDoctor(@Path("id") doctorId: String): Call<BaseModel>
}
