package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

/**
 * Null when "data" is absent; an empty array gives an empty list.
 */
@Keep
class ModelBranchesResponse : BaseModel() {
    @JsonField("data")
    var branch: List<ModelBranch>? = null
}
