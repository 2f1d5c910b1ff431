/*
 * Pairs a message with a visit read from JSON, and both default to null when missing.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelSuspendVisit(@SerializedName("message") val message: String? = null,@SerializedName("visit") val visit:ModelVisit?=null)
