/*
 * Fetches one banner by its integer id, which fills the banners/{id} path, as a
 * ModelBannerResponse.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.banner

import net.lorvabex.professionals.models.ModelBannerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BannerApi {
    @GET("banners/{id}")
    fun getBanner(@Path("id") bannerId :Int) : Call<ModelBannerResponse>
}
