package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so it can be passed between screens. isSelected carries no SerializedName and stays
 * local UI state, false by default.
 */
@Keep
class ModelSchedule : Serializable {
    @SerializedName("date")
    var date: String? = null
    @SerializedName("visiting_day")
    var day: String? = null
    @SerializedName("from_time")
    var fromTime: String? = null
    @SerializedName("to_time")
    var toTime: String? = null
    @SerializedName("visiting_method")
    var visitingMethod: String? = null
    @SerializedName("is_available")
    var isAvailable: Int? = null
    /**
     * Not mapped from JSON; defaults to false.
     */
    var isSelected = false
}
