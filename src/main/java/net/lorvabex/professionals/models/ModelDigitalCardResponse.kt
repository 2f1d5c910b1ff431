package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
class ModelDigitalCardResponse : BaseModel() {

    /**
     * Setter is private, so only deserialization or this class can assign the card; callers read
     * it and get null when absent.
     */
    @JsonKey("data")
    var digitalCard : DigitalCard? = null
        private set

}
