package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2
import testpackages.adapter.TestAndPackagesItem

@Keep
data class InvestigationPackages(
    @b_2("data")
    val investigationPackagesData: List<InvestigationPackageData>?,
    @b_2("links")
    val links: Links?,
    @b_2("meta")
    val meta: Meta?
) {
    /**
     * Returns null, not an empty list, when the response has no data; every item starts with
     * false.
     */
    fun getInvestigationPackageList(): List<TestAndPackagesItem.PackageItem2>? {
        return investigationPackagesData?.map { item ->
            TestAndPackagesItem.PackageItem2(item, false)
        }
    }
}
