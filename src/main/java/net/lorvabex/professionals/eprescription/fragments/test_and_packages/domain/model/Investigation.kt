package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * Same fields as InvestigationData but every one nullable, including isPackage.
 */
@Keep
data class Investigation(
    @b_2("is_package")
    val isPackage: Int?,
    @b_2("name")
    val name: String?,
    @b_2("package_items")
    val packageItems: List<PackageItem>?,
    @b_2("ref")
    val ref: String?
)
