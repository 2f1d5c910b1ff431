package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import json.JsonName

/**
 * Page URLs; next and prev may be null at either end of the list.
 */
@Keep
data class ModelLinks(
    @JsonName("first")
    val first: String?,
    @JsonName("last")
    val last: String?,
    @JsonName("next")
    val next: String?,
    @JsonName("prev")
    val prev: String?
)
