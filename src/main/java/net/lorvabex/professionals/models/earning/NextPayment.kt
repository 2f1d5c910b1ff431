/*
 * Upcoming payout parsed from "next_payment", with the date kept as a raw string.
 */
package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class NextPayment(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("date")
    val date: String?
)
