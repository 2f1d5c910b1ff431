/*
 * Holds one investigation package as read from JSON by Gson, which fills the fields by reflection.
 * Each @SerializedName key ties a property to its JSON field, so Kotlin names can differ from the
 * wire names. The nested Investigation, Lab and Partner classes mirror the nested JSON objects,
 * and getInvestigationsAsString turns the investigations list into one line of display text.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class InvestigationPackageData(
    @SerializedName("description")
    val description: String?,
    @SerializedName("investigations")
    val investigations: List<Investigation>?,
    @SerializedName("is_package")
    val isPackage: Int?,
    @SerializedName("lab")
    val lab: Lab?,
    @SerializedName("labs")
    val labs: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("price_incl_fees")
    val priceInclFees: Int?,
    @SerializedName("price_incl_vat")
    val priceInclVat: Double?,
    @SerializedName("ref")
    val ref: String,
    @SerializedName("sell_price")
    val sellPrice: Double?,
    @SerializedName("sell_price_incl_fees")
    val sellPriceInclFees: Double?,
    @SerializedName("sell_price_incl_vat")
    val sellPriceInclVat: Double?,
    @SerializedName("service_charge")
    val serviceCharge: Int?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("tube_charge")
    val tubeCharge: Int?,
    @SerializedName("vat_amount_for_price")
    val vatAmountForPrice: Double?,
    @SerializedName("vat_amount_for_sell_price")
    val vatAmountForSellPrice: Double?
) {
    /**
     * One test inside the package; its price and discount values are stored as parsed, with
     * nothing derived from them here.
     */
    @Keep
    data class Investigation(
        @SerializedName("description")
        val description: String?,
        @SerializedName("discount_amount")
        val discountAmount: Double?,
        @SerializedName("discount_percent")
        val discountPercent: Double?,
        @SerializedName("has_discount")
        val hasDiscount: Int?,
        @SerializedName("has_in_cart")
        val hasInCart: Int?,
        @SerializedName("is_package")
        val isPackage: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("price_after_disocunt")
        val priceAfterDisocunt: Double?,
        @SerializedName("price_from")
        val priceFrom: Double?,
        @SerializedName("ref")
        val ref: String?
    )

    /**
     * The lab offering the package, with an optional Partner object nested inside it.
     */
    @Keep
    data class Lab(
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("partner")
        val partner: Partner?,
        @SerializedName("ref")
        val ref: String?
    ) {
        @Keep
        data class Partner(
            @SerializedName("logo")
            val logo: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("ref")
            val ref: String?
        )
    }

    /**
     * Builds the text by appending, for each entry, a bullet, its name and a space, so names A and
     * B give "• A • B " with a trailing space.
     */
    fun getInvestigationsAsString(): String {
        var formattedString = ""
        // A null or empty investigations list skips the loop and returns an empty string.
        investigations?.forEach {
            // A null name is written into the text as the word null.
            formattedString += "${"• " + it?.name} "
        }
        return  formattedString
    }
}
