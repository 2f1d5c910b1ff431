/*
 * Specialty list response. Gson fills "data" by reflection, but Kotlin callers can only read it.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelSpecialtyListResponse : BaseModel() {
    @SerializedName("data")
    var specialty: List<ModelSpecialtyProof>? = null
        private set
}
