/*
 * Declares a suspend-style banner fetch: the caller passes a banner type and a Kotlin continuation
 * that later receives the wrapped banner list result.
 */
package app.banner;

import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse;

import kotlin.coroutines.Continuation;

import resource.ApiResource;

import app.network.response.ApiResult;

public interface BannerApi2 {
    Object fetchBanners(
            String bannerType,
            Continuation<? super ApiResource<ApiResult<ModelBannerListResponse>>> continuation
    );
}
