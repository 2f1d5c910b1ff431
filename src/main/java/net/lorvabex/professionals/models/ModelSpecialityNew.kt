/*
 * Speciality with an id, name and icon read by Gson, plus a selection flag that starts false.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import net.lorvabex.professionals.models.Icon

@Keep
data class ModelSpecialityNew(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: Icon? = null
) : Serializable {
    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it, and a copy
     * starts at false.
     */
    var isSelected: Boolean = false
}
