package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class District {
    /**
     * With no SerializedName, this binds to the key "id" only while the field keeps that name.
     */
    var id: Int? = null
    @field:SerializedName("name")
    var name: String? = null

    @field:SerializedName("value")
    var value: Int? = null

    /** The name, as the district lists show it. */
    override fun toString(): String = name ?: ""
}
