package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.FieldName

/**
 * Mirrors the consultation JSON object field for field. Every field is nullable so a missing or
 * null key leaves null instead of failing. Fees come as plain, discounted and VAT-inclusive
 * variants; the discount expiry stays an unparsed string.
 */
@Keep
data class Consultation(
    @FieldName("average_consultation_minutes")
    val averageConsultationMinutes: Int?,
    @FieldName("average_waiting_minutes")
    val averageWaitingMinutes: Int?,
    @FieldName("doctor_id")
    val doctorId: Int?,
    @FieldName("follow_up_fee")
    val followUpFee: Double?,
    @FieldName("follow_up_fee_discount")
    val followUpFeeDiscount: Double?,
    @FieldName("follow_up_fee_discount_expire")
    val followUpFeeDiscountExpire: String?,
    @FieldName("follow_up_fee_discount_with_vat")
    val followUpFeeDiscountWithVat: Double?,
    @FieldName("follow_up_fee_with_vat")
    val followUpFeeWithVat: Double?,
    @FieldName("follow_up_within_day")
    val followUpWithinDay: Int?,
    @FieldName("id")
    val id: Int?,
    @FieldName("standard_fee")
    val standardFee: Double?,
    @FieldName("standard_fee_discount")
    val standardFeeDiscount: Double?,
    @FieldName("standard_fee_discount_expire")
    val standardFeeDiscountExpire: String?,
    @FieldName("standard_fee_discount_with_vat")
    val standardFeeDiscountWithVat: Double?,
    @FieldName("standard_fee_with_vat")
    val standardFeeWithVat: Double?
)
