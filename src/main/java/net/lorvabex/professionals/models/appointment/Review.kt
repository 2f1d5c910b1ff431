package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.JsonName

/**
 * Both fields stay null when the JSON omits them, so callers must handle a missing rating.
 */
@Keep
data class Review(
    @JsonName("average_rating")
    val averageRating: Double?,
    @JsonName("total_reviews")
    val totalReviews: Int?
)
