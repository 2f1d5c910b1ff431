/*
 * Wraps the code data under the data key, next to the fields from BaseModel.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SimpleAuthOtpResponse : BaseModel() {
        @SerializedName("data") var data: SimpleAuthOtpData? = null
}
