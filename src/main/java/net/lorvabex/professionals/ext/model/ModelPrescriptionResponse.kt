/*
 * Gson fills prescription from the data key by reflection, while the private setter gives Kotlin
 * callers read-only access.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelPrescriptionResponse : BaseModel(){
    @SerializedName("data")
    var prescription: Data?=null
        private set
}
