package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import j9.b_2

@Keep
data class EarningsData(
    @b_2("daily_average_earning_this_month")
    val dailyAverageEarningThisMonth: Double?,
    @b_2("earned_this_month_till_now")
    val earnedThisMonthTillNow: Double?,
    @b_2("next_payment")
    val nextPayment: NextPayment?,
    @b_2("payments")
    val payments: ArrayList<Payment>?,
    @b_2("total_earned_till_now")
    val totalEarnedTillNow: Double?,
    @b_2("total_earned_last_month")
    val totalEarnedLastMonth: Double?,
    @b_2("total_visit_this_month")
    val totalVisitsThisMonth: Int?,
)
