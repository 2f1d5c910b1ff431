/*
 * Carries a contact number and a code under the contact and otp keys.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OtpVerifyModel (
        @SerializedName("contact") val contactNo:String,
        @SerializedName("otp") val otp: String?
)
