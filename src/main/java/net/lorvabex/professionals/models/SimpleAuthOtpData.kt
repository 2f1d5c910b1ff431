/*
 * Reads the code from either the OTP key or the token key, but writing always uses OTP.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimpleAuthOtpData (  @SerializedName(value = "OTP",alternate = ["token"])
                                val otp: String?)
