/*
 * Response wrapper carrying a nullable list of specialties from the "data" key.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelSpecialty

@Keep
class ModelSpecialtiesResponse : BaseModel() {
    @SerializedName("data")
    var specialty: List< ModelSpecialty >? = null
        /**
         * The private setter lets callers read the list but not replace it, so only Gson's
         * reflection fills it.
         */
        private set
}
