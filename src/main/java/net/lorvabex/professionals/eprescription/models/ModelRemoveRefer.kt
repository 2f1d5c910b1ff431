/*
 * Pair of non-null prescription reference and referral reference, serialized under the
 * "prescription_ref" and "ref" keys.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelRemoveRefer(@SerializedName("prescription_ref") var prescriptionRef:String,
                            @SerializedName("ref") var ref:String)
