/*
 * Gson-mapped name and version pair for a legal document.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AgreedLegal(
    @SerializedName("name")
    var name: String,
    @SerializedName("version")
    var version: String)
