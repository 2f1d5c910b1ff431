package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import j9.b_2

/**
 * Both fields are nullable; date is kept as the raw string from the payload.
 */
@Keep
data class NextPayment(
    @b_2("amount")
    val amount: Double?,
    @b_2("date")
    val date: String?
)
