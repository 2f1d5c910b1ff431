/*
 * Extends BaseModel with a nullable list of permission entries, filled by Gson from the JSON
 * "data" key.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelDoctorPermissionsResponse : BaseModel() {
    @SerializedName("data")
    var permissions: List< ModelDoctorPermissions >? = null
}
