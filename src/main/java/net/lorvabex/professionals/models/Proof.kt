/*
 * Describes a proof item by id, source and type, and Gson fills these fields by reflection despite
 * the private setters.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Proof : Serializable {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("src")
    var src: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set
}
