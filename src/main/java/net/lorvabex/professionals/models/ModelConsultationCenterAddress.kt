package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/**
 * All fields nullable with null defaults; coordinates are Double and may be absent independently
 * of the textual address parts.
 */
@Keep
data class ModelConsultationCenterAddress(

    @JsonKey("id")
    val id: Int? = null,

    @JsonKey("house_no")
    val houseNo: String? = null,

    @JsonKey("road_no")
    val roadNo: String? = null,

    @JsonKey("area")
    val area: String? = null,

    @JsonKey("thana")
    val thana: String? = null,

    @JsonKey("district")
    val district: String? = null,

    @JsonKey("post_code")
    val postCode: String? = null,

    @JsonKey("latitude")
    val latitude: Double? = null,

    @JsonKey("longitude")
    val longitude: Double? = null

) : Serializable
