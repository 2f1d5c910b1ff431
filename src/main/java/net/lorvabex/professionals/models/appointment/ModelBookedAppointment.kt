package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.JsonName
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.models.ModelVisit
import data.AppointmentWrapper
import data.ModelReview

@Keep
data class ModelBookedAppointment(
    @JsonName("age")
    val age: Int?,
    @JsonName("age_month")
    val ageMonth: Int?,
    @JsonName("attachments")
    val attachments: List<ModelVisit.Attachment>?,
    @JsonName("cancelable_after_minutes")
    val cancelableAfterMinutes: Any?,
    @JsonName("created_at")
    val createdAt: String?,
    @JsonName("doctor")
    val doctor: Doctor?,
    @JsonName("doctor_id")
    val doctorId: Int?,
    @JsonName("fee")
    val fee: Double?,
    @JsonName("follow_up_within_day")
    val followUpWithinDay: Int?,
    @JsonName("gender")
    val gender: String?,
    @JsonName("id")
    val id: Int?,
    @JsonName("is_called")
    val isCalled: Boolean?,
    @JsonName("is_cancelled")
    val isCancelled: Boolean?,
    @JsonName("is_patient_someone_else")
    val isPatientSomeoneElse: Int?,
    @JsonName("is_prescription_available")
    val isPrescriptionAvailable: Boolean?,
    @JsonName("is_prescription_uploaded")
    val isPrescriptionUploaded: Int?,
    @JsonName("is_special_fee")
    val isSpecialFee: Boolean?,
    @JsonName("latest_queue_id")
    val latestQueueId: Int?,
    @JsonName("name")
    val name: String?,
    @JsonName("patient_id")
    val patientId: Int?,
    @JsonName("patient_person_id")
    val patientPersonId: Int?,
    @JsonName("patient_user_id")
    val patientUserId: Int?,
    @JsonName("payment_id")
    val paymentId: Int?,
    @JsonName("prescription")
    val prescription: Prescription?,
    @JsonName("prescription_uploaded_date")
    val prescriptionUploadedDate: String?,
    @JsonName("profile_photo")
    val profilePhoto: String?,
    @JsonName("reason")
    val reason: String?,
    @JsonName("review")
    val review: ModelReview?,
    @JsonName("speciality_id")
    val specialityId: Int?,
    @JsonName("status")
    val status: String?,
    @JsonName("symptoms")
    val symptoms: String?,
    @JsonName("type")
    val type: String?,
    @JsonName("visiting_method")
    val visitingMethod: String?,
    @JsonName("weight")
    val weight: Int?,
    @JsonName("patient")
    var patient: ModelUser? = null,
    @JsonName("appointment")
    var appointment: AppointmentWrapper? = null,
    //Other Fields
    var expanded: Boolean = false,
    var caller: String = ""
)
