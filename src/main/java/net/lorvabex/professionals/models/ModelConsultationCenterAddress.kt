/*
 * Holds the address nested inside a consultation center, read from JSON by Gson; every field is
 * nullable and defaults to null, and it is Serializable so it can travel inside its Serializable
 * parent.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ModelConsultationCenterAddress(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("house_no")
    val houseNo: String? = null,

    @SerializedName("road_no")
    val roadNo: String? = null,

    @SerializedName("area")
    val area: String? = null,

    @SerializedName("thana")
    val thana: String? = null,

    @SerializedName("district")
    val district: String? = null,

    @SerializedName("post_code")
    val postCode: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null

) : Serializable
