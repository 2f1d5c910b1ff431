/*
 * Login payload with the user, access data and a registration flag. Every field defaults to null,
 * so Gson can build it empty.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelLogin(
    @SerializedName("user")
    var user: ModelUser? = null,
    @SerializedName("access")
    var access: ModelAccess? = null,
    @SerializedName("is_registration")
    var isRegistration: Boolean? = null
)
