/*
 * Patient response whose "data" key Gson reads into a ModelPatient, alongside BaseModel's fields.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelPatientResponse : BaseModel() {
    @SerializedName("data")
    var patient: ModelPatient? = null
}
