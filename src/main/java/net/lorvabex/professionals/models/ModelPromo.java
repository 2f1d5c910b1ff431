/*
 * Holds the outcome of applying a promo code as read from JSON: the amounts before and after
 * discount, with and without VAT, and the code's own terms in a nested object.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class ModelPromo implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("discount_applied")
    public double discountApplied;
    @SerializedName("original_amount")
    public double originalAmount;
    @SerializedName("discounted_amount")
    public double discountedAmount;
    @SerializedName("discounted_amount_with_vat")
    public double discountedAmountWithVat;

    @SerializedName("promo_code")
    public PromoCodeDetails promoCode;

    /**
     * Static, so Gson can build it without an enclosing ModelPromo. It is Serializable too, which
     * Java serialization of the outer promo needs because promoCode is not transient.
     */
    public final static class PromoCodeDetails implements Serializable {

        @SerializedName("code")
        public String code;
        @SerializedName("discount")
        public double discount;
        @SerializedName("max_discount")
        public double maxDiscount;
        @SerializedName("discount_type")
        public String discountType;
    }
}
