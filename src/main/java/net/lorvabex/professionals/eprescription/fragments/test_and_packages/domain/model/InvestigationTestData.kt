package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

@Keep
data class InvestigationTestData(
    @b_2("description")
    val description: String?,
    @b_2("discount_amount")
    val discountAmount: Double?,
    @b_2("discount_percent")
    val discountPercent: Int?,
    @b_2("has_in_cart")
    val hasInCart: Int?,
    @b_2("is_package")
    val isPackage: Int?,
    @b_2("name")
    val name: String?,
    @b_2("price_after_disocunt")
    val priceAfterDisocunt: Double?,
    @b_2("price_from")
    val priceFrom: Double?,
    @b_2("ref")
    val ref: String
)
