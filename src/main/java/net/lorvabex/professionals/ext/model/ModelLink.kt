package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import json.JsonName

/**
 * One pagination link entry; fields may be null when the key is missing.
 */
@Keep
data class ModelLink(
    @JsonName("active")
    val active: Boolean?,
    @JsonName("label")
    val label: String?,
    @JsonName("url")
    val url: String?
)
