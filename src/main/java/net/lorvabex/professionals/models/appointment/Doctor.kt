package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.FieldName

/**
 * Every field is nullable, and list elements may be null too, so callers must guard each entry.
 * isOnline is an integer flag, not a Boolean, matching the JSON.
 */
@Keep
data class Doctor(
    @FieldName("consultation")
    val consultation: Consultation?,
    @FieldName("degree_names")
    val degreeNames: List<String?>?,
    @FieldName("follow_up_within_day")
    val followUpWithinDay: Int?,
    @FieldName("gender")
    val gender: String?,
    @FieldName("id")
    val id: Int?,
    @FieldName("is_online")
    val isOnline: Int?,
    @FieldName("name")
    val name: String?,
    @FieldName("profile_photo")
    val profilePhoto: String?,
    @FieldName("review")
    val review: Review?,
    @FieldName("schedules")
    val schedules: List<Schedule?>?,
    @FieldName("should_alert")
    val shouldAlert: Boolean?,
    @FieldName("specialities")
    val specialities: List<Speciality?>?
)
