package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey
import net.lorvabex.professionals.ext.model.ModelLinks
import net.lorvabex.professionals.ext.model.ModelMeta

/**
 * doctors defaults to an empty list rather than null; message has no default and must be given
 * when constructing directly.
 */
@Keep
data class ModelDoctorResponse (

    @JsonKey("data")
    var doctors: List<ModelDoctor> = arrayListOf(),
    @JsonKey("meta")
    val metadata: ModelMeta? = null,
    @JsonKey("links")
    val links: ModelLinks? = null,
    @JsonKey("message")
    val message: String?

)
