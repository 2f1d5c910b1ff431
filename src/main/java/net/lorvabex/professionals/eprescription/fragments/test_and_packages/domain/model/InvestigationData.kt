/*
 * Gson model for one investigation that carries client and prescription references. Unlike
 * Investigation, isPackage is a non-null Int, so Gson leaves it 0 when the key is absent.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class InvestigationData(
    @SerializedName("client_ref")
    val clientRef: String?,
    @SerializedName("is_package")
    val isPackage: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("package_items")
    val packageItems: List<PackageItem>?,
    @SerializedName("prescription_ref")
    val prescriptionRef: String?,
    @SerializedName("ref")
    val ref: String?
)
