/*
 * Gson-mapped permission entry pairing a section name with a nullable integer allowed value.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelDoctorPermissions(@SerializedName("section") var section: String?,
                                  @SerializedName("allowed") var allowed: Int?)
