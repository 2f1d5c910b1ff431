package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey

/**
 * No defaults, so every argument must be supplied when constructing directly; serviceAvailable is
 * an Int, not a Boolean.
 */
@Keep
data class ModelCountryCode (
    @JsonKey("id")              val id: Int?,
    @JsonKey("name")            val name: String?,
    @JsonKey("short_name")      val shortName: String?,
    @JsonKey("country_code")    val countryCode: String?,
    @JsonKey("flag")            val flag: String?,
    @JsonKey("service_available")   val serviceAvailable: Int?
)
