/*
 * Carries one investigation item decoded from JSON by Gson. Each SerializedName string, not the
 * Kotlin property name, decides which JSON key fills the field.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * hasInCart and isPackage are nullable numbers, not Booleans, and only ref has a non-null declared
 * type.
 */
@Keep
data class InvestigationTestData(
    @SerializedName("description")
    val description: String?,
    @SerializedName("discount_amount")
    val discountAmount: Double?,
    @SerializedName("discount_percent")
    val discountPercent: Int?,
    @SerializedName("has_in_cart")
    val hasInCart: Int?,
    @SerializedName("is_package")
    val isPackage: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price_after_disocunt")
    val priceAfterDisocunt: Double?,
    @SerializedName("price_from")
    val priceFrom: Double?,
    @SerializedName("ref")
    val ref: String
)
