/*
 * Gson-mapped schedule slot with a date, a visiting method and day, a time range and an
 * availability value, serializable with Java serialization.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ModelSchedule : Serializable {
    @SerializedName("date")
    var date: String? = null

    @SerializedName("visiting_method")
    var visitingMethod: String? = null

    @SerializedName("from_time")
    var fromTime: String? = null

    @SerializedName("to_time")
    var toTime: String? = null

    @SerializedName("visiting_day")
    var day: String? = null

    @SerializedName("is_available")
    var isAvailable: Int? = null

    var isSelected: Boolean = false
}
