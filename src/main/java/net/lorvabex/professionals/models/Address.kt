package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? keep whatever JSON type arrives, such as a string, a number or null, so
 * callers must check the type before use.
 */
@Keep
data class Address(
    @SerializedName("area")
    val area: Any?,
    @SerializedName("district")
    @JvmField
    val district: String?,
    @SerializedName("house_no")
    @JvmField
    val houseNo: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("latitude")
    val latitude: Any?,
    @SerializedName("longitude")
    val longitude: Any?,
    @SerializedName("post_code")
    val postCode: Any?,
    @SerializedName("road_no")
    @JvmField
    val roadNo: Any?,
    @SerializedName("thana")
    @JvmField
    val thana: String?
) {
    // The fields are @JvmField for the Java readers that take them directly; these getters serve
    // the Java readers that call them.
    fun getHouseNo(): Any? = houseNo

    fun getRoadNo(): Any? = roadNo

    fun getDistrict(): String? = district

    fun getThana(): String? = thana
}
