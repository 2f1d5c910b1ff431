package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

/**
 * A single banner under "data", null when the key is absent.
 */
@Keep
class ModelBannerResponse : BaseModel() {

    @JsonField("data")
    var banner: ModelBanner? = null
        private set
}
