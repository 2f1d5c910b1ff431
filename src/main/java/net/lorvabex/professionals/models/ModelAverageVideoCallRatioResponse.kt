package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

/**
 * The payload sits under "data"; other response fields come from BaseModel.
 */
@Keep
class ModelAverageVideoCallRatioResponse : BaseModel() {
    @JsonField("data")
    var averageVideoCallData: ModelAverageVideoCallRatio? = null
        private set
}
