package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import json.JsonName

/**
 * Every property defaults to null, so keys missing from the payload leave their fields null.
 */
@Keep
class Country {
    @field:JsonName("name")
    var name: String? = null
    @field:JsonName("country_code")
    var countryCode: String? = null

    @field:JsonName("id")
    var id: Int? = null

    @field:JsonName("short_name")
    var shortName: String? = null

    @field:JsonName("flag")
    var flag: String? = null

    /**
     * Kept as a nullable Int as sent, not as a Boolean.
     */
    @field:JsonName("service_available")
    var serviceAvailable: Int? = null
}
