package net.lorvabex.professionals.models.errors

import androidx.annotation.Keep
import j9.b_2

/**
 * The list defaults to null when "investigation_refs" is absent, not to an empty list.
 */
@Keep
data class ModelCartErrors(
    @b_2("investigation_refs")
    val investigationRefs: List<String>? = null,
)
