/*
 * Models the two kinds of list row, each wrapping its domain data with a selection flag.
 */
package testpackages.adapter

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationPackageData
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTestData

sealed class TestAndPackagesItem {

    /**
     * As a data class, a change to isSelected gives an unequal item.
     */
    data class TestItem(val data: InvestigationTestData,val isSelected: Boolean) : TestAndPackagesItem()

    data class PackageItem(val data: InvestigationPackageData, val isSelected: Boolean) : TestAndPackagesItem()
}
