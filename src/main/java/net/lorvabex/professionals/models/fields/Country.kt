/*
 * Holds one country record that Gson reads from JSON; each field starts as null and stays null
 * when its key is missing.
 */
package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class Country {
    @field:SerializedName("name")
    var name: String? = null
    @field:SerializedName("country_code")
    var countryCode: String? = null

    @field:SerializedName("id")
    var id: Int? = null

    @field:SerializedName("short_name")
    var shortName: String? = null

    @field:SerializedName("flag")
    var flag: String? = null

    /**
     * Typed Int, so this key must hold a number; a JSON boolean here fails to parse.
     */
    @field:SerializedName("service_available")
    var serviceAvailable: Int? = null
}
