/*
 * Carries the earnings summary Gson reads from JSON by the snake_case keys below; every field is
 * nullable, so a missing key leaves its property null.
 */
package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class EarningsData(
    @SerializedName("daily_average_earning_this_month")
    val dailyAverageEarningThisMonth: Double?,
    @SerializedName("earned_this_month_till_now")
    val earnedThisMonthTillNow: Double?,
    @SerializedName("next_payment")
    val nextPayment: NextPayment?,
    @SerializedName("payments")
    val payments: ArrayList<Payment>?,
    @SerializedName("total_earned_till_now")
    val totalEarnedTillNow: Double?,
    @SerializedName("total_earned_last_month")
    val totalEarnedLastMonth: Double?,
    @SerializedName("total_visit_this_month")
    val totalVisitsThisMonth: Int?,
)
