package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * Both fields are nullable, so a missing investigations list must be handled.
 */
@Keep
data class InvestigationsPayload(
    @b_2("investigations")
    val investigations: List<Investigation>?,
    @b_2("prescription_ref")
    val prescriptionRef: String?
)
