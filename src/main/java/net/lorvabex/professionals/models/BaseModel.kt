/*
 * Holds the common response fields that Gson maps. When the JSON omits them, the defaults are
 * status true, enabled true and code 200.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
open class BaseModel  : Serializable {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("errors")
    var errors: String? = null

    @SerializedName("st")
    var status: Boolean = true

    @SerializedName("enabled")
    var apiHashStatus: Boolean = true

    @SerializedName("status_code")
    var statusCode: Int = 200


    /**
     * Parses the errors string as JSON into the requested type, using a new Gson instance on each
     * call.
     */
    fun <T> getErrors(input: Class<T>): T {
        return Gson().fromJson(errors, input)
    }

}
