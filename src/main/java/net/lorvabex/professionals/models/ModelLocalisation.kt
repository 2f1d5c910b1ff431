/*
 * Holds one localisation entry read by Gson: a locale, a group, a key and its text value.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ModelLocalisation: Serializable {
    @SerializedName("locale")
    var locale: String? = null

    @SerializedName("group")
    var group: String? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null

    /**
     * Has no annotation, so Gson matches it by its own name and leaves it 0 when absent.
     */
    var id = 0
}
