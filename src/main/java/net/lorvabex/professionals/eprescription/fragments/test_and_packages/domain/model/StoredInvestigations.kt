/*
 * Wraps the JSON array under the data key as a nullable list of InvestigationData.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class StoredInvestigations(
    @SerializedName("data")
    val investigationData: List<InvestigationData>?
)
