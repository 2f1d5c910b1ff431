/*
 * Rating summary read by Gson; either property stays null when its JSON key is absent.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Review(
    @SerializedName("average_rating")
    val averageRating: Double?,
    @SerializedName("total_reviews")
    val totalReviews: Int?
)
