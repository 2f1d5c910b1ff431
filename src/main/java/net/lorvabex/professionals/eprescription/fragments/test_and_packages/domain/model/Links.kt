/*
 * Holds four nullable link fields that Gson decodes from JSON.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * prev is typed Any?, so Gson keeps a JSON string as a String and turns a number into a Double.
 */
@Keep
data class Links(
    @SerializedName("first")
    val first: String?,
    @SerializedName("last")
    val last: String?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("prev")
    val prev: Any?
)
