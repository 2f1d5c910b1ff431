package net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model

import androidx.annotation.Keep
import j9.b_2

/**
 * Model for an investigation package, filled from JSON by the keys given in each b_2 annotation.
 * Only ref is non-null; every other field may be absent. Price fields mix Int and Double types, so
 * sums across them need a conversion.
 */
@Keep
data class InvestigationPackageData(
    @b_2("description")
    val description: String?,
    @b_2("investigations")
    val investigations: List<Investigation>?,
    @b_2("is_package")
    val isPackage: Int?,
    @b_2("lab")
    val lab: Lab?,
    @b_2("labs")
    val labs: Any?,
    @b_2("name")
    val name: String?,
    @b_2("price")
    val price: Int?,
    @b_2("price_incl_fees")
    val priceInclFees: Int?,
    @b_2("price_incl_vat")
    val priceInclVat: Double?,
    @b_2("ref")
    val ref: String,
    @b_2("sell_price")
    val sellPrice: Double?,
    @b_2("sell_price_incl_fees")
    val sellPriceInclFees: Double?,
    @b_2("sell_price_incl_vat")
    val sellPriceInclVat: Double?,
    @b_2("service_charge")
    val serviceCharge: Int?,
    @b_2("thumbnail")
    val thumbnail: String?,
    @b_2("tube_charge")
    val tubeCharge: Int?,
    @b_2("vat_amount_for_price")
    val vatAmountForPrice: Double?,
    @b_2("vat_amount_for_sell_price")
    val vatAmountForSellPrice: Double?
) {
    /**
     * One test inside the package. The key "price_after_disocunt" is spelled that way and has to
     * match the incoming JSON exactly.
     */
    @Keep
    data class Investigation(
        @b_2("description")
        val description: String?,
        @b_2("discount_amount")
        val discountAmount: Double?,
        @b_2("discount_percent")
        val discountPercent: Double?,
        @b_2("has_discount")
        val hasDiscount: Int?,
        @b_2("has_in_cart")
        val hasInCart: Int?,
        @b_2("is_package")
        val isPackage: Int?,
        @b_2("name")
        val name: String?,
        @b_2("price")
        val price: Double?,
        @b_2("price_after_disocunt")
        val priceAfterDisocunt: Double?,
        @b_2("price_from")
        val priceFrom: Double?,
        @b_2("ref")
        val ref: String?
    )

    @Keep
    data class Lab(
        @b_2("logo")
        val logo: String?,
        @b_2("name")
        val name: String?,
        @b_2("partner")
        val partner: Partner?,
        @b_2("ref")
        val ref: String?
    ) {
        @Keep
        data class Partner(
            @b_2("logo")
            val logo: String?,
            @b_2("name")
            val name: String?,
            @b_2("ref")
            val ref: String?
        )
    }

    /**
     * Joins investigation names as "• name " per item, each followed by a space, so the result
     * ends with a trailing space. With names "CBC" and "LFT" it gives "• CBC • LFT ". A null name
     * is written as the text "null", and a null or empty list gives "".
     */
    fun getInvestigationsAsString(): String {
        var formattedString = ""
        investigations?.forEach {
            formattedString += "${"• " + it?.name} "
        }
        return  formattedString
    }
}
