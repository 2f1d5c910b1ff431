/*
 * Patient name and callable number read from the "patient_info" JSON object; a key missing from
 * the JSON leaves its field null.
 */
package net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PatientInfo (
	@SerializedName("callable_number") val callableNumber : String?,
	@SerializedName("name") val name : String?
) : Serializable
