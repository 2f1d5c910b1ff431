package net.lorvabex.professionals.events

import androidx.annotation.Keep
import net.lorvabex.professionals.models.ModelDoctor
import net.lorvabex.professionals.models.ModelSpecialFee
import net.lorvabex.professionals.models.ModelSpecialty

/**
 * Every field defaults to null, so one event type can describe a referral to a campaign, a doctor
 * or a department.
 */
@Keep
data class PatientBeingReferredEvent(
    val campaign: ModelSpecialFee?=null,
    val doctor: ModelDoctor?=null,
    val department: ModelSpecialty?=null
)
