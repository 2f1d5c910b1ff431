/*
 * Event holding the specialty chosen for a referral, which may be null.
 */
package net.lorvabex.professionals.events

import androidx.annotation.Keep
import net.lorvabex.professionals.models.ModelSpecialty

@Keep
data class PatientReferredToDepartmentEvent(
    val modelSpecialty: ModelSpecialty?
)
