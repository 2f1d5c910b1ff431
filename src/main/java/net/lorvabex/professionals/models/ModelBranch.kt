package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

/**
 * Fields are var, so instances can be changed after parsing.
 */
@Keep
data class ModelBranch(
    @JsonField("id")
    var id: Int?,
    @JsonField("name")
    var name: String?,
    @JsonField("routing_number")
    var routingNumber: String?
)
