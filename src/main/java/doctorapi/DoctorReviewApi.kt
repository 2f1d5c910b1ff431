package doctorapi

import net.lorvabex.professionals.ext.model.ModelReviewResponse
import rb.i_2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A doctor's patient reviews, one page at a time (data.reviews plus meta.last_page).
 */
interface DoctorReviewApi {
    @GET("doctors/{id}/reviews")
    fun getReviews(@Path("id") doctorId: String, @Query("page") page: Int): i_2<ModelReviewResponse>
}
