/*
 * Holds a single nullable src string that Gson reads from JSON.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Icon(
    @SerializedName("src")
    val src: String?
)
