/*
 * Gson model of paging metadata, mapping snake_case keys such as current_page and per_page onto
 * camelCase properties, with the Link entries in links; every field is nullable, so a missing key
 * leaves null.
 */
package net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.domain.model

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
)
