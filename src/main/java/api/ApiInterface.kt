package api

import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.domain.model.DoctorConsultations
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit calls of the doctor home: recent visits (paged) and the banners of one type.
 */
interface ApiInterface {
    @GET("doctors/visits/recent")
    suspend fun getRecentVisits(
        @Query("patient_person_id") query: String?,
        @Query("page") page: Int
    ): Response<DoctorConsultations>

    @GET("banners")
    suspend fun fetchBanners(@Query("type") bannerType: String): Response<ModelBannerListResponse>
}
