/*
 * Gson-mapped error body whose "message" JSON field becomes message.
 */
package net.lorvabex.professionals.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ApiError(
    @SerializedName("message")
    val message: String
)
