package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

/**
 * Every field is nullable, so a response missing any key still parses.
 */
@Keep
data class ModelAccess(
    @JsonField("auth_type")
    val authType: String?,
    @JsonField("token")
    val token: String?,
    @JsonField("expires_at")
    val expiresAt: String?
)
