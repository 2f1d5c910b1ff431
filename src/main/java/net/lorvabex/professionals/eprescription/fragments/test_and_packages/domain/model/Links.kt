package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * prev is typed Any?, so its value is not constrained to a String.
 */
@Keep
data class Links(
    @b_2("first")
    val first: String?,
    @b_2("last")
    val last: String?,
    @b_2("next")
    val next: String?,
    @b_2("prev")
    val prev: Any?
)
