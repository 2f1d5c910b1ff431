package net.lorvabex.professionals.eprescription.models.config

import androidx.annotation.Keep
import j9.b_2
import net.lorvabex.professionals.models.BaseModel

/**
 * The EHR config payload sits under "data"; status fields come from BaseModel.
 */
@Keep
class ModelEHRConfigResponse:BaseModel() {
    @b_2("data")
    var config: ModelEHRConfig?=null
}
