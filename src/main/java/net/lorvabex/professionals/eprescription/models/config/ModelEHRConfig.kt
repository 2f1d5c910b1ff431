/*
 * Gson-mapped EHR config listing blood group names and profession entries; either list is null
 * when the JSON omits it.
 */
package net.lorvabex.professionals.eprescription.models.config

import androidx.annotation.Keep
import com.media365ltd.doctime.models.ehr.config.Profession
import com.google.gson.annotations.SerializedName
@Keep
data class ModelEHRConfig(
    @SerializedName("blood_groups")
    var bloodGroups: List<String>?,
    @SerializedName("professions")
    var professions: List<Profession>?
)
