package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * Every field is nullable, so paging code must handle any value missing rather than assume the
 * first or last page.
 */
@Keep
data class Meta(
    @b_2("current_page")
    val currentPage: Int?,
    @b_2("from")
    val from: Int?,
    @b_2("last_page")
    val lastPage: Int?,
    @b_2("links")
    val links: List<Link>?,
    @b_2("path")
    val path: String?,
    @b_2("per_page")
    val perPage: Int?,
    @b_2("to")
    val to: Int?,
    @b_2("total")
    val total: Int?
) {
    @Keep
    data class Link(
        @b_2("active")
        val active: Boolean?,
        @b_2("label")
        val label: String?,
        @b_2("url")
        val url: String?
    )
}
