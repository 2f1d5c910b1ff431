/*
 * Gson model for a test response split into data, links and meta. The helper turns the data
 * entries into test rows for the tests-and-packages adapter.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import testpackages.adapter.TestAndPackagesItem

@Keep
data class InvestigationTest(
    @SerializedName("data")
    val investigationTestData: List<InvestigationTestData>?,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("meta")
    val meta: Meta?
) {
    /**
     * Returns null when data is missing. Otherwise every entry becomes a TestItem built with
     * false, one row for each entry.
     */
    fun getInvestigationTestList(): List<TestAndPackagesItem.TestItem>? {
        return investigationTestData?.map { item ->
            TestAndPackagesItem.TestItem(item, false)
        }
    }
}
