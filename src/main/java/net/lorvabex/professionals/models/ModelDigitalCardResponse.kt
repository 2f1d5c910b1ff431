/*
 * Adds the card under the "data" key to BaseModel; code outside this class can read it but not
 * assign it.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelDigitalCardResponse : BaseModel() {

    @SerializedName("data")
    var digitalCard : DigitalCard? = null
        private set

}
