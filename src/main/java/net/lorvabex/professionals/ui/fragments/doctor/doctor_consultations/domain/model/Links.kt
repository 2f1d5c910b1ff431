/*
 * Gson model of first, last, next and prev page URLs; prev is typed Any, so Gson fills it with
 * whatever JSON type arrives.
 */
package net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Links(
    @SerializedName("first")
    val first: String?,
    @SerializedName("last")
    val last: String?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("prev")
    val prev: Any?
)
