package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

@Keep
data class ModelBanner(
    @JsonField("action_endpoint")
    val actionEndpoint: Any? = null,
    @JsonField("bg_color")
    val bgColor: Any? = null,
    @JsonField("button")
    val button: ModelButton? = null,
    @JsonField("id")
    val id: Int? = null,
    @JsonField("image")
    val image: String? = null,
    @JsonField("placement")
    val placement: String? = null,
    @JsonField("analyticable_type")
    val analyticableType: String? = null,
    @JsonField("is_ads")
    val isAds: Int =0,
    @JsonField("is_view_countable")
    val isViewCountable: Int = 0

)
