package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.FieldName

/**
 * Holds only the raw src string; null when absent.
 */
@Keep
data class Icon(
    @FieldName("src")
    val src: String?
)
