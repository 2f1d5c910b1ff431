/*
 * Pairs a password with a token, which may be null, under the password and token keys.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetPasswordModel(@SerializedName("password") val password:String, @SerializedName("token") val token:String?)
