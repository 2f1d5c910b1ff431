/*
 * One sub-district entry that Gson fills from JSON, tied to its parent through districtId;
 * toString gives the name, or an empty string when name is null.
 */
package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class SubDistrict {
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("district_id")
    var districtId: Int? = null

    @SerializedName("value")
    var value: Int? = null

    /** The name, as the area lists show it. */
    override fun toString(): String = name ?: ""
}
