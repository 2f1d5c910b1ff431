/*
 * Wraps one specialty entry under the data key, and Gson fills it despite the private setter.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelSpecialtyProofResponse : BaseModel() {
    @SerializedName("data")
    var specialty: ModelSpecialtyProof? = null
        private set
}
