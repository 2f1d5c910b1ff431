package app.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The appointment part of a booked appointment: its date and time ("yyyy-MM-dd HH:mm:ss"), by
 * which the booked list is sorted and filtered per day.
 */
@Keep
data class AppointmentWrapper(
    @SerializedName("date_time")
    val dateTime: String? = null
) : Serializable {
    // The booked appointment screens read the one date_time value as date (matched by its day
    // prefix) and as time (split at the space).
    val date: String? get() = dateTime
    val time: String? get() = dateTime
}
