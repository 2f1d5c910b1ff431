/*
 * Gson model of one pagination entry: its label, its url and whether it is active, all optional.
 */
package net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Link(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("url")
    val url: String?
)
