package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * Both name and ref are nullable, so a package may lack either one.
 */
@Keep
data class PackageItem(
    @b_2("name")
    val name: String?,
    @b_2("ref")
    val ref: String?
)
