/*
 * Display data for a referred department: a name and an icon path, both nullable and Gson-mapped.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelReferredDepartment {
    @SerializedName("icon_path")
    var iconPath: String? = null
    @SerializedName("name")
    var name: String? = null
}
