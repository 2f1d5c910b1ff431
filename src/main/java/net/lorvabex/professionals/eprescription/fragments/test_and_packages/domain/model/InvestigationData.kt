package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * isPackage is non-null here, unlike Investigation, so a missing value cannot be stored as null.
 */
@Keep
data class InvestigationData(
    @b_2("client_ref")
    val clientRef: String?,
    @b_2("is_package")
    val isPackage: Int,
    @b_2("name")
    val name: String?,
    @b_2("package_items")
    val packageItems: List<PackageItem>?,
    @b_2("prescription_ref")
    val prescriptionRef: String?,
    @b_2("ref")
    val ref: String?
)
