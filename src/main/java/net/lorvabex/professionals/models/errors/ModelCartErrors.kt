/*
 * Error payload holding the strings under "investigation_refs", which stays null when that key is
 * absent.
 */
package net.lorvabex.professionals.models.errors

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelCartErrors(
    @SerializedName("investigation_refs")
    val investigationRefs: List<String>? = null,
)
