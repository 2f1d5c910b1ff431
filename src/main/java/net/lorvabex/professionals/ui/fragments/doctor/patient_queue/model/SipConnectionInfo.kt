/*
 * SIP extension, password and server url read from "sip_connection_info"; it is Serializable, like
 * PatientInfo, so a whole AudioCallInfo can be serialized.
 */
package net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SipConnectionInfo (
	@SerializedName("extension") val extension : String?,
	@SerializedName("password") val password : String?,
	@SerializedName("url") val url : String?
) : Serializable
