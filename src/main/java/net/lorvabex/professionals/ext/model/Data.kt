package net.lorvabex.professionals.ext.model

import androidx.annotation.Keep
import json.JsonName
import net.lorvabex.professionals.models.appointment.Prescription

/**
 * Every field is nullable, so a response missing any key still deserializes.
 */
@Keep
data class Data(
    @JsonName("doctor_ref")
    val doctorRef: String?,
    @JsonName("prescription")
    val prescription: Prescription?,
    @JsonName("visit_ref")
    val visitRef: String?
)
