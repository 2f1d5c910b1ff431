package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import j9.b_2

@Keep
class Service {
    /**
     * Unlike the other fields, id has no b_2 key, so it binds by its own name, "id".
     */
    var id: Int? = null

    @b_2("name")
    var name: String? = null

    @b_2("is_enabled")
    var isEnabled: Boolean? = null
}
