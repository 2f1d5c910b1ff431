package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * The single list is read from the "data" key and may be null.
 */
@Keep
data class StoredInvestigations(
    @b_2("data")
    val investigationData: List<InvestigationData>?
)
