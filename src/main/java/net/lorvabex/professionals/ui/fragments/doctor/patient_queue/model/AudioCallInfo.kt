/*
 * Holds one call's patient details and SIP connection details, read from "patient_info" and
 * "sip_connection_info"; either may be null.
 */
package net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AudioCallInfo (
	@SerializedName("patient_info") val patientInfo : PatientInfo?,
    @SerializedName("sip_connection_info") val sipConnectionInfo : SipConnectionInfo?
) : Serializable
