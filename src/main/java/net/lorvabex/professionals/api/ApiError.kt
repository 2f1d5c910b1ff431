package net.lorvabex.professionals.api

import androidx.annotation.Keep
import j9.b_2

/**
 * Kept so the serialized field name survives shrinking of the class.
 */
@Keep
data class ApiError(
    @b_2("message")
    val message: String
)
