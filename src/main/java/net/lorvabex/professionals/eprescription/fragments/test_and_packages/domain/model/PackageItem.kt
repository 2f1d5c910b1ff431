/*
 * Pairs a nullable name with a nullable ref, each read from the JSON key of the same name.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class PackageItem(
    @SerializedName("name")
    val name: String?,
    @SerializedName("ref")
    val ref: String?
)
