package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.FieldName
import java.io.Serializable

/**
 * Serializable so it can be passed between screens. isSelected carries no FieldName and stays
 * local UI state, false by default.
 */
@Keep
class ModelSchedule : Serializable {
    @FieldName("date")
    var date: String? = null
    @FieldName("visiting_day")
    var day: String? = null
    @FieldName("from_time")
    var fromTime: String? = null
    @FieldName("to_time")
    var toTime: String? = null
    @FieldName("visiting_method")
    var visitingMethod: String? = null
    @FieldName("is_available")
    var isAvailable: Int? = null
    /**
     * Not mapped from JSON; defaults to false.
     */
    var isSelected = false
}
