/*
 * Wraps one image source string read from the JSON key src.
 */
package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Icon(
    @field:SerializedName("src")
    val src: String?
)
