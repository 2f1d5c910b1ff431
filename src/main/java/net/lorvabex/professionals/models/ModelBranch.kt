/*
 * One bank branch from JSON: id, name and routing number, all nullable and mutable.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ModelBranch(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("routing_number")
    var routingNumber: String?
)
