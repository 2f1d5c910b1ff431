/*
 * Holds a referral code and link, both nullable, filled by Gson from the "code" and "link" keys.
 */
package net.lorvabex.professionals.referral.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Referral(
        @SerializedName("code") var code: String? = null,
        @SerializedName("link") var link: String? = null
)
