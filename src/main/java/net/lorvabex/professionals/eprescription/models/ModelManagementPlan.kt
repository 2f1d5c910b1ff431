/*
 * Serializable management plan record with a reference, a prescription reference and content text,
 * all nullable and mapped to JSON keys by Gson.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ModelManagementPlan(@SerializedName("ref") var ref: String?,
                          @SerializedName("prescription_ref") var prescriptionRef: String?,
                          @SerializedName("content") var content: String?):Serializable{
    /**
     * Renders the object as JSON with nulls kept, so a missing ref prints as "ref":null rather
     * than being dropped.
     */
    override fun toString(): String {
        val gsonBuilder = GsonBuilder()
                .serializeNulls()
        return gsonBuilder.create().toJson(this)
    }
}
