/*
 * Describes a banner button: its action key and value, text and colours, each an unparsed nullable
 * string as sent in JSON.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelButton(
    @SerializedName("action_key")
    val actionKey: String?,
    @SerializedName("action_value")
    val actionValue: String?,
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("text_color")
    val textColor: String?
)
