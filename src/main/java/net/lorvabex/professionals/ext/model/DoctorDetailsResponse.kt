/*
 * Gson response body whose data key maps to doctorDetails, which defaults to null, alongside the
 * members inherited from BaseModel.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelDoctor

@Keep
data class DoctorDetailsResponse(
    @SerializedName("data")
    val doctorDetails: ModelDoctor? = null
) : BaseModel()
