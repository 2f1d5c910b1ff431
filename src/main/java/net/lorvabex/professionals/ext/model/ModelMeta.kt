/*
 * Gson-mapped paging metadata with current and last page, the from/to item range, page size, total
 * and a ModelLink list. It also carries specialist and experienced counts and the current sorting
 * string; every field is nullable, so readers must handle absent values.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelMeta(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("from")
    val from: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("links")
    val links: List<ModelLink>?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("per_page")
    val perPage: Int?,
    @SerializedName("to")
    val to: Int?,
    @SerializedName("total")
    val total: Int?,

    @SerializedName("specialist_count")
    val specialistCount: Int?,

    @SerializedName("experienced_count")
    val experiencedCount: Int?,

    @SerializedName("current_sorting")
    val currentSorting: String?
)
