/*
 * Event holding the doctor chosen for a referral, which is never null.
 */
package net.lorvabex.professionals.events

import androidx.annotation.Keep
import net.lorvabex.professionals.models.ModelDoctor

@Keep
data class PatientReferredToDoctorEvent(
    val referredDoctor: ModelDoctor
)
