package com.media365ltd.doctime.models.ehr.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A patient profession from the EHR config (ModelEHRConfig.professions, ModelPatient.profession):
 * the spinner shows active ones by name and matches the patient's by ref.
 */
@Keep
data class Profession(
    @SerializedName("ref")
    var ref: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("is_active")
    var isActive: Int? = null
)
