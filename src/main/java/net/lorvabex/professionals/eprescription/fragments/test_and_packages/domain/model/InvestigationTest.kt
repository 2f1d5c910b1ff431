package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2
import testpackages.adapter.TestAndPackagesItem

@Keep
data class InvestigationTest(
    @b_2("data")
    val investigationTestData: List<InvestigationTestData>?,
    @b_2("links")
    val links: Links?,
    @b_2("meta")
    val meta: Meta?
) {
    /**
     * Null data gives null rather than an empty list; each test is wrapped with false as its
     * initial flag.
     */
    fun getInvestigationTestList(): List<TestAndPackagesItem.TestItem>? {
        return investigationTestData?.map { item ->
            TestAndPackagesItem.TestItem(item, false)
        }
    }
}
