/*
 * One "payments" list entry: an unparsed date string with its earnings and visit count, all
 * nullable.
 */
package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Payment(
    @SerializedName("date")
    val date: String?,
    @SerializedName("total_earned")
    val totalEarned: Double?,
    @SerializedName("total_visits")
    val totalVisits: Int?
)
