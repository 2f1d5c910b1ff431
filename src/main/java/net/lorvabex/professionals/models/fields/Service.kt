/*
 * One service entry that Gson fills from JSON; each property stays null when its key is missing.
 */
package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class Service {
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_enabled")
    var isEnabled: Boolean? = null
}
