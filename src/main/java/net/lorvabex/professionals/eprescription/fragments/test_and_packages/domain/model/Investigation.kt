/*
 * Gson maps each JSON key to a nullable field through SerializedName. @Keep keeps the class from
 * being removed or renamed by shrinking tools.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Investigation(
    @SerializedName("is_package")
    val isPackage: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("package_items")
    val packageItems: List<PackageItem>?,
    @SerializedName("ref")
    val ref: String?
)
