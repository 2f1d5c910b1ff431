package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import j9.b_2

/**
 * One entry of the payments list; any field may be null when its key is absent.
 */
@Keep
data class Payment(
    @b_2("date")
    val date: String?,
    @b_2("total_earned")
    val totalEarned: Double?,
    @b_2("total_visits")
    val totalVisits: Int?
)
