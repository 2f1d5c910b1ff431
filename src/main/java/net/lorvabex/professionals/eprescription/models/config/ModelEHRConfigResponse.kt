/*
 * Response model that wraps the EHR config under the JSON "data" key, alongside BaseModel's
 * fields.
 */
package net.lorvabex.professionals.eprescription.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelEHRConfigResponse:BaseModel() {
    @SerializedName("data")
    var config: ModelEHRConfig?=null
}
