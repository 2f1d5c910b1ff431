/*
 * Gson-mapped payload with a doctor reference, a prescription and a visit reference; each field is
 * null when the JSON lacks it.
 */
package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.appointment.Prescription

@Keep
data class Data(
    @SerializedName("doctor_ref")
    val doctorRef: String?,
    @SerializedName("prescription")
    val prescription: Prescription?,
    @SerializedName("visit_ref")
    val visitRef: String?
)
