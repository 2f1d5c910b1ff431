package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey

/**
 * Every field is nullable without defaults, so direct construction needs all four arguments.
 */
@Keep
data class ModelInvestigationNote(

    @JsonKey("content")
    val content: String?,

    @JsonKey("prescription_ref")
    val prescriptionRef: String?,

    @JsonKey("ref")
    val ref: String?,

    @JsonKey("section")
    val section: String?

)
