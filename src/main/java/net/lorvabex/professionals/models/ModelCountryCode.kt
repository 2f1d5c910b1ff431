/*
 * Maps one country entry from JSON through Gson; no field has a default, so Kotlin callers must
 * pass all six arguments, any of which may be null.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelCountryCode (
    @SerializedName("id")              val id: Int?,
    @SerializedName("name")            val name: String?,
    @SerializedName("short_name")      val shortName: String?,
    @SerializedName("country_code")    val countryCode: String?,
    @SerializedName("flag")            val flag: String?,
    @SerializedName("service_available")   val serviceAvailable: Int?
)
