/*
 * Carries one consultation center read from JSON by Gson, nesting its address and specialities;
 * every constructor field is nullable and defaults to null when built in code.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ModelConsultationCenter(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("about")
    val about: String? = null,

    @SerializedName("address")
    val address: ModelConsultationCenterAddress? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("specialities")
    val specialityNews: List<ModelSpecialityNew>? = null,

    @SerializedName("total_online_doctors")
    val totalOnlineDoctors: String? = null

) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; it
     * starts false.
     */
    var isSelected = false
}
