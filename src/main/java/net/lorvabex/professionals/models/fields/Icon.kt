package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import json.JsonName

@Keep
data class Icon(
    @field:JsonName("src")
    val src: String?
)
