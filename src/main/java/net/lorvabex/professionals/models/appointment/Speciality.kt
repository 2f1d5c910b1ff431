/*
 * Speciality entry deserialized by Gson, nesting an Icon object and holding the integers
 * shouldAutoVerified and value next to its text names.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Kept from code shrinking, since Gson creates and fills it by reflection.
 */
@Keep
data class Speciality(
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("parent_id")
    val parentId: Any?,
    @SerializedName("profession_name")
    val professionName: String?,
    @SerializedName("should_auto_verified")
    val shouldAutoVerified: Int?,
    @SerializedName("typical_name")
    val typicalName: String?,
    @SerializedName("value")
    val value: Int?
)
