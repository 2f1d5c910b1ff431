/*
 * Serializable holder for one nullable message, which starts as an empty string when the object is
 * built without an argument.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class StatusMessage(
                @SerializedName("message") var message:String? =""): Serializable {
    /**
     * Produces JSON with nulls kept, so a null message prints as {"message":null} instead of {}.
     */
    override fun toString(): String {
        val gsonBuilder = GsonBuilder()
                .serializeNulls()
        return gsonBuilder.create().toJson(this)
    }
}
