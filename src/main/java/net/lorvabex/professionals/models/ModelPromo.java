package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import j9.b_2;

import java.io.Serializable;

@Keep
public class ModelPromo implements Serializable {

    @b_2("id")
    public int id;
    /**
     * All amounts are doubles here, unlike the float fees in ModelConsultation.
     */
    @b_2("discount_applied")
    public double discountApplied;
    @b_2("original_amount")
    public double originalAmount;
    @b_2("discounted_amount")
    public double discountedAmount;
    @b_2("discounted_amount_with_vat")
    public double discountedAmountWithVat;

    @b_2("promo_code")
    public PromoCodeDetails promoCode;

    public final static class PromoCodeDetails implements Serializable {

        @b_2("code")
        public String code;
        @b_2("discount")
        public double discount;
        @b_2("max_discount")
        public double maxDiscount;
        @b_2("discount_type")
        public String discountType;
    }
}
