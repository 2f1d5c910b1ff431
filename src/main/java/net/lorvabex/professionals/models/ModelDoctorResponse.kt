/*
 * Holds a list of doctors from JSON via Gson, with meta and links alongside; when built in Kotlin,
 * doctors defaults to an empty list, while message has no default and must be passed.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.ext.model.ModelLinks
import net.lorvabex.professionals.ext.model.ModelMeta

@Keep
data class ModelDoctorResponse (

    @SerializedName("data")
    var doctors: List<ModelDoctor> = arrayListOf(),
    @SerializedName("meta")
    val metadata: ModelMeta? = null,
    @SerializedName("links")
    val links: ModelLinks? = null,
    @SerializedName("message")
    val message: String?

)
