/*
 * Groups a nullable list of Investigation objects with an optional prescription reference into one
 * Gson-mapped object.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class InvestigationsPayload(
    @SerializedName("investigations")
    val investigations: List<Investigation>?,
    @SerializedName("prescription_ref")
    val prescriptionRef: String?
)
