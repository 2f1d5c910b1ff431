/*
 * Response wrapper whose "data" key holds one management plan, not the list used by the plain plan
 * response.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelManagementPlanAddResponse : BaseModel() {
    @SerializedName("data")
    var managementPlans: ModelManagementPlan? = null
}
