/*
 * Exposes the banner repository's fetch as a cold Flow whose single request runs on the injected
 * dispatcher, not on the collector's.
 */
package usecases

import app.banner.BannerApi2
import app.network.response.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse
import resource.ApiResource

/**
 * Banners of one screen (the banner type, e.g. "doctor-home"), fetched once per collection.
 */
class RepositoryUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val bannersRepository: BannerApi2
) {
    /**
     * flowOn moves fetchBanners onto dispatcher, while the collector still gets the one result in
     * its own context.
     */
    fun observe(bannerType: String): Flow<ApiResource<ApiResult<ModelBannerListResponse>>> = flow {
        emit(bannersRepository.fetchBanners(bannerType))
    }.flowOn(dispatcher)

    /**
     * This is the same flow, so collecting it makes a fresh request.
     */
    fun subscribe(bannerType: String): Flow<ApiResource<ApiResult<ModelBannerListResponse>>> = observe(bannerType)
}
