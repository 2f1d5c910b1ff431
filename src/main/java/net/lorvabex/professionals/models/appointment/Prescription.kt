package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.JsonName

/**
 * Every field is nullable, so a missing JSON key yields null rather than a parse failure; flags
 * arrive as Int, not Boolean.
 */
@Keep
data class Prescription(
    @JsonName("has_drugs")
    val hasDrugs: Int?,
    @JsonName("has_investigations")
    val hasInvestigations: Int?,
    @JsonName("id")
    val id: Any?,
    @JsonName("media")
    val media: Any?,
    @JsonName("ref")
    val ref: Any?
)
