/*
 * Gson-mapped star and percentage pair; both default to 0 but become null when the JSON sends
 * null, and the class is Serializable.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ModelRatingPercentage(
    @SerializedName("star")
    var star: Int? = 0,
    @SerializedName("percentage")
    var percentage: Int?= 0
    ): Serializable
