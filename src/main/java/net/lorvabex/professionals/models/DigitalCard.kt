/*
 * Holds the "digital_card" string from JSON, or null when it is absent.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class DigitalCard(
    @SerializedName("digital_card") val digitalCard: String?
)
