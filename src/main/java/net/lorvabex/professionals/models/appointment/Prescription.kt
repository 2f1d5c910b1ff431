/*
 * Gson fills this record from JSON; hasDrugs and hasInvestigations arrive as integers, while id,
 * media and ref accept any JSON shape.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Prescription(
    @SerializedName("has_drugs")
    val hasDrugs: Int?,
    @SerializedName("has_investigations")
    val hasInvestigations: Int?,
    @SerializedName("id")
    val id: Any?,
    @SerializedName("media")
    val media: Any?,
    @SerializedName("ref")
    val ref: Any?
)
