/*
 * Response wrapper mapping the "data" key to a nullable list of management plans, which stays null
 * when the key is absent.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelManagementPlanResponse : BaseModel() {
    @SerializedName("data")
    var managementPlans: List< ModelManagementPlan >? = null
}
