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
) {
    /**
     * The Java callers' form of the defaults constructor: the mask marks the arguments left to
     * their default, which is null for every field, so the given values stand as they are.
     */
    constructor(
        campaign: ModelSpecialFee?,
        doctor: ModelDoctor?,
        department: ModelSpecialty?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(campaign, doctor, department)
}
