package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Only id is outside the constructor; it has no SerializedName and is matched by field name.
 */
@Keep
class Degree(
    @field:SerializedName("duration_year")
    var durationYear: Double?,
    @field:SerializedName("name")
    var name: String?,
    @field:SerializedName("value")
    var value: Int?
) {
    var id: Int? = null
}
