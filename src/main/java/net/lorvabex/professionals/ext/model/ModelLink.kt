/*
 * One pagination link from a JSON response, holding its label, target url and active flag, each
 * nullable.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelLink(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("url")
    val url: String?
)
