package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import json.JsonName

@Keep
class District {
    /**
     * With no JsonName, this binds to the key "id" only while the field keeps that name.
     */
    var id: Int? = null
    @field:JsonName("name")
    var name: String? = null

    @field:JsonName("value")
    var value: Int? = null
}
