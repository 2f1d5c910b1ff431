package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import json.JsonName
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelDoctor

/**
 * The doctor sits under the "data" key and stays null when absent.
 */
@Keep
data class DoctorDetailsResponse(
    @JsonName("data")
    val doctorDetails: ModelDoctor? = null
) : BaseModel()
