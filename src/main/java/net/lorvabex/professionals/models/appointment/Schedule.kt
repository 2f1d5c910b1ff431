package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.JsonName

/**
 * Times, day and method are kept as raw strings exactly as sent; nothing here parses or validates
 * them.
 */
@Keep
data class Schedule(
    @JsonName("from_time")
    val fromTime: String?,
    @JsonName("to_time")
    val toTime: String?,
    @JsonName("visiting_day")
    val visitingDay: String?,
    @JsonName("visiting_method")
    val visitingMethod: String?
)
