/*
 * Response wrapper whose "data" key holds a list of branches, possibly null.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelBranchesResponse : BaseModel() {
    @SerializedName("data")
    var branch: List<ModelBranch>? = null
}
