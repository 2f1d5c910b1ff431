package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/**
 * Every field defaults to null, so a response missing any key still deserializes. Keep prevents
 * shrinking from stripping the class or renaming its fields.
 */
@Keep
data class ModelConsultationCenter(

    @JsonKey("id")
    val id: Int? = null,

    @JsonKey("name")
    val name: String? = null,

    @JsonKey("type")
    val type: String? = null,

    @JsonKey("about")
    val about: String? = null,

    @JsonKey("address")
    val address: ModelConsultationCenterAddress? = null,

    @JsonKey("logo")
    val logo: String? = null,

    @JsonKey("specialities")
    val specialityNews: List<ModelSpecialityNew>? = null,

    @JsonKey("total_online_doctors")
    val totalOnlineDoctors: String? = null

) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString;
     * UI selection never affects equality.
     */
    var isSelected = false
}
