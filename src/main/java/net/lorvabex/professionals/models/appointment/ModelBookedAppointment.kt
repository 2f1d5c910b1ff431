/*
 * Holds one booked appointment as Gson reads it from JSON, each key mapped to its property by
 * @SerializedName. Almost every property is nullable, so a key that is missing or null in the
 * payload leaves that property null and callers must check it. The trailing expanded and caller
 * properties carry no @SerializedName, so Gson matches them only by their Kotlin names, and code
 * can change them after parsing because they are var.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.models.ModelVisit
import app.models.AppointmentWrapper
import entities.ModelReview

@Keep
data class ModelBookedAppointment(
    @SerializedName("age")
    val age: Int?,
    @SerializedName("age_month")
    val ageMonth: Int?,
    @SerializedName("attachments")
    val attachments: List<ModelVisit.Attachment>?,
    @SerializedName("cancelable_after_minutes")
    val cancelableAfterMinutes: Any?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("doctor")
    val doctor: Doctor?,
    @SerializedName("doctor_id")
    val doctorId: Int?,
    @SerializedName("fee")
    val fee: Double?,
    @SerializedName("follow_up_within_day")
    val followUpWithinDay: Int?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_called")
    val isCalled: Boolean?,
    @SerializedName("is_cancelled")
    val isCancelled: Boolean?,
    @SerializedName("is_patient_someone_else")
    val isPatientSomeoneElse: Int?,
    @SerializedName("is_prescription_available")
    val isPrescriptionAvailable: Boolean?,
    @SerializedName("is_prescription_uploaded")
    val isPrescriptionUploaded: Int?,
    @SerializedName("is_special_fee")
    val isSpecialFee: Boolean?,
    @SerializedName("latest_queue_id")
    val latestQueueId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("patient_id")
    val patientId: Int?,
    @SerializedName("patient_person_id")
    val patientPersonId: Int?,
    @SerializedName("patient_user_id")
    val patientUserId: Int?,
    @SerializedName("payment_id")
    val paymentId: Int?,
    @SerializedName("prescription")
    val prescription: Prescription?,
    @SerializedName("prescription_uploaded_date")
    val prescriptionUploadedDate: String?,
    @SerializedName("profile_photo")
    val profilePhoto: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("review")
    val review: ModelReview?,
    @SerializedName("speciality_id")
    val specialityId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("symptoms")
    val symptoms: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("visiting_method")
    val visitingMethod: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("patient")
    var patient: ModelUser? = null,
    @SerializedName("appointment")
    var appointment: AppointmentWrapper? = null,
    //Other Fields
    var expanded: Boolean = false,
    var caller: String = ""
)
