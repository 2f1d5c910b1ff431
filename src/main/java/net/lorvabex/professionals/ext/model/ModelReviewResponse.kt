/*
 * Gson-mapped envelope for a reviews response that holds the review data, meta and links; only
 * message has no default.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelReviewResponse(
    @SerializedName("data")
    var reviewsData: ModelReviewData? = null,
    @SerializedName("meta")
    val metadata: ModelMeta? = null,
    @SerializedName("links")
    val links: ModelLinks? = null,
    @SerializedName("message")
    val message: String?
)
