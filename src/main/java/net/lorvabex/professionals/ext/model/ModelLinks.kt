/*
 * Holds the first, last, next and previous page URLs of a paginated JSON response; Gson leaves any
 * missing one null.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelLinks(
    @SerializedName("first")
    val first: String?,
    @SerializedName("last")
    val last: String?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("prev")
    val prev: String?
)
