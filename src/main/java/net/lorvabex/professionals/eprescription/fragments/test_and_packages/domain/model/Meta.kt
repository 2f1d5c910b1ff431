/*
 * Holds page counters and a list of nested Link entries decoded from JSON. Every field is
 * nullable, so a missing key leaves null rather than raising an error.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Meta(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("from")
    val from: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("links")
    val links: List<Link>?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("per_page")
    val perPage: Int?,
    @SerializedName("to")
    val to: Int?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * Link is nested here, so other code names it Meta.Link, and it is a separate type from the
     * top-level Links class.
     */
    @Keep
    data class Link(
        @SerializedName("active")
        val active: Boolean?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("url")
        val url: String?
    )
}
