package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import json.JsonName

/**
 * Paging metadata plus list counts; every field is nullable, so callers must handle missing
 * values.
 */
@Keep
data class ModelMeta(
    @JsonName("current_page")
    val currentPage: Int?,
    @JsonName("from")
    val from: Int?,
    @JsonName("last_page")
    val lastPage: Int?,
    @JsonName("links")
    val links: List<ModelLink>?,
    @JsonName("path")
    val path: String?,
    @JsonName("per_page")
    val perPage: Int?,
    @JsonName("to")
    val to: Int?,
    @JsonName("total")
    val total: Int?,

    @JsonName("specialist_count")
    val specialistCount: Int?,

    @JsonName("experienced_count")
    val experiencedCount: Int?,

    @JsonName("current_sorting")
    val currentSorting: String?
)
