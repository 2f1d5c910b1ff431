/*
 * Holds one investigation note from JSON via Gson, with its content, references and section; all
 * four fields are nullable and have no defaults.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelInvestigationNote(

    @SerializedName("content")
    val content: String?,

    @SerializedName("prescription_ref")
    val prescriptionRef: String?,

    @SerializedName("ref")
    val ref: String?,

    @SerializedName("section")
    val section: String?

)
