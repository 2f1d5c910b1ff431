/*
 * Wraps the Retrofit banner call in an ApiResource holding an ApiResult. A successful response
 * with a body becomes SUCCESS, and any other response or thrown Exception becomes ERROR, all on
 * the injected dispatcher.
 */
package repository

import api.ApiInterface
import app.banner.BannerApi2
import app.network.response.ApiErrorResponse
import app.network.response.ApiResult
import app.network.response.ApiSuccessResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse
import resource.ApiResource

/**
 * Fetches the banners of one type on the given dispatcher; a failed or thrown request comes back
 * as an ERROR resource with its message.
 */
class BannerRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val apiInterface: ApiInterface
) : BannerApi2 {

    override suspend fun fetchBanners(bannerType: String): ApiResource<ApiResult<ModelBannerListResponse>> =
        withContext(dispatcher) {
            try {
                val response = apiInterface.fetchBanners(bannerType)
                val body = response.body()
                // A 2xx reply with no body counts as an error too, so SUCCESS here always carries
                // a non-null body.
                if (response.isSuccessful && body != null) {
                    ApiResource(ApiResource.Status.SUCCESS, ApiSuccessResponse(body))
                } else {
                    val message = response.message()
                    ApiResource(ApiResource.Status.ERROR, ApiErrorResponse<ModelBannerListResponse>(message), message)
                }
            } catch (e: Exception) {
                // A thrown Exception with no message still gives the error payload a text, while
                // the resource's own message stays null.
                ApiResource(ApiResource.Status.ERROR, ApiErrorResponse<ModelBannerListResponse>(e.message ?: "unknown error"), e.message)
            }
        }
}
