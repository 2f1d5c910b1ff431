/*
 * Response wrapper whose "data" key is parsed into the same shape as the referral request body.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelReferPatientResponse : BaseModel() {
    @SerializedName("data")
    var referPatientResponse: ModelReferPatientRequestBody? = null
}
