/*
 * Gson model for a response split into data, links and meta. Its helper turns the data entries
 * into package rows for the tests-and-packages adapter.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import testpackages.adapter.TestAndPackagesItem

@Keep
data class InvestigationPackages(
    @SerializedName("data")
    val investigationPackagesData: List<InvestigationPackageData>?,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("meta")
    val meta: Meta?
) {
    /**
     * Returns null when data is absent. Otherwise each entry is wrapped with false, so two entries
     * give two PackageItems.
     */
    fun getInvestigationPackageList(): List<TestAndPackagesItem.PackageItem>? {
        return investigationPackagesData?.map { item ->
            TestAndPackagesItem.PackageItem(item, false)
        }
    }
}
