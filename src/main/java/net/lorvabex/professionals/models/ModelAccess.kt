/*
 * Carries an access grant parsed from JSON: the auth type, token and expiry, each an unparsed
 * nullable string.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelAccess(
    @SerializedName("auth_type")
    val authType: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("expires_at")
    val expiresAt: String?
)
