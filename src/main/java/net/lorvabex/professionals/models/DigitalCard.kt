package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

@Keep
data class DigitalCard(
    @JsonField("digital_card") val digitalCard: String?
)
