/*
 * Gson-mapped doctor that nests a Consultation for fees, plus a Review and lists of schedules and
 * specialities. Every field and every list element is nullable, so readers must null-check at each
 * level.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * followUpWithinDay also exists in Consultation, and nothing here keeps the two in sync.
 */
@Keep
data class Doctor(
    @SerializedName("consultation")
    val consultation: Consultation?,
    @SerializedName("degree_names")
    val degreeNames: List<String?>?,
    @SerializedName("follow_up_within_day")
    val followUpWithinDay: Int?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_online")
    val isOnline: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profile_photo")
    val profilePhoto: String?,
    @SerializedName("review")
    val review: Review?,
    @SerializedName("schedules")
    val schedules: List<Schedule?>?,
    @SerializedName("should_alert")
    val shouldAlert: Boolean?,
    @SerializedName("specialities")
    val specialities: List<Speciality?>?
)
