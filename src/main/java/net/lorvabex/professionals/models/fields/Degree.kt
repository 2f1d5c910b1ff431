package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import json.JsonName

/**
 * Only id is outside the constructor; it has no JsonName and is matched by field name.
 */
@Keep
class Degree(
    @field:JsonName("duration_year")
    var durationYear: Double?,
    @field:JsonName("name")
    var name: String?,
    @field:JsonName("value")
    var value: Int?
) {
    var id: Int? = null
}
