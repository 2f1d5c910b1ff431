package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

/**
 * Colors are kept as raw strings and parsed where they are drawn.
 */
@Keep
data class ModelButton(
    @JsonField("action_key")
    val actionKey: String?,
    @JsonField("action_value")
    val actionValue: String?,
    @JsonField("bg_color")
    val bgColor: String?,
    @JsonField("text")
    val text: String?,
    @JsonField("text_color")
    val textColor: String?
)
