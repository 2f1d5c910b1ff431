/*
 * Visiting slot read by Gson, whose times, day and method stay as raw, unparsed strings.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Schedule(
    @SerializedName("from_time")
    val fromTime: String?,
    @SerializedName("to_time")
    val toTime: String?,
    @SerializedName("visiting_day")
    val visitingDay: String?,
    @SerializedName("visiting_method")
    val visitingMethod: String?
)
