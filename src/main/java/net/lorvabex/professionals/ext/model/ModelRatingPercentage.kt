package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import json.JsonName
import java.io.Serializable

/**
 * Both fields default to 0 when constructed without arguments.
 */
@Keep
data class ModelRatingPercentage(
    @JsonName("star")
    var star: Int? = 0,
    @JsonName("percentage")
    var percentage: Int?= 0
    ): Serializable
