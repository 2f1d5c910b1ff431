/*
 * Describes one banner as sent in JSON, with an optional button and integer ad and view-count
 * flags.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so a no-arg constructor exists and missing flags stay 0. The Any?
 * fields take whatever JSON type arrives.
 */
@Keep
data class ModelBanner(
    @SerializedName("action_endpoint")
    val actionEndpoint: Any? = null,
    @SerializedName("bg_color")
    val bgColor: Any? = null,
    @SerializedName("button")
    val button: ModelButton? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("placement")
    val placement: String? = null,
    @SerializedName("analyticable_type")
    val analyticableType: String? = null,
    @SerializedName("is_ads")
    val isAds: Int =0,
    @SerializedName("is_view_countable")
    val isViewCountable: Int = 0

)
