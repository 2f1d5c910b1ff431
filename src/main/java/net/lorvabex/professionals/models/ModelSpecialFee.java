package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import j9.b_2;

import java.io.Serializable;

@Keep
public class ModelSpecialFee implements Serializable {

    /**
     * This field holds the JSON "id" key. The separate "speciality_id" key is held in
     * specialityId.
     */
    @b_2("id")
    public int specialFeeSpecialtyId;
    @b_2("title")
    public String title;
    @b_2("sub_title")
    public String subTitle;
    @b_2("additional_title")
    public String additionalTitle;
    @b_2("special_fee")
    public double specialFee;

    @b_2("availability_days")
    public String availabilityDays;

    @b_2("availability_time")
    public String availabilityTime;

    @b_2("image_path")
    public String imagePath;

    @b_2("is_specialist")
    public int isSpecialist;

    @b_2("is_online")
    public int is_online;

    @b_2("title_compact")
    public String titleCompact;

    @b_2("special_fee_with_vat")
    public double specialFeeWithVat;

    @b_2("price_before_discount")
    public double priceBeforeDiscount;

    @b_2("fees_for_user_with_vat")
    public double feesForUserWithVat;

    @b_2("fees_for_user")
    public double feesForUser;

    @b_2("cashback")
    public double cashback;

    @b_2("icon")
    public String icon;

    @b_2("speciality_id")
    public int specialityId;

    @b_2("group")
    public String group;

    /**
     * Not mapped from JSON. These are local UI flags with the defaults shown.
     */
    public boolean isClickable = true;
    public boolean isSelected = false;

    @Override
    public String toString() {
        // Uses specialityId, not the special fee id, and leaves out the image, cashback and price
        // before discount.
        return "ModelSpecialFee{" +
                "specialityId=" + specialityId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", specialFee=" + specialFee +
                ", specialFeeWithVat=" + specialFeeWithVat +
                ", feesForUserWithVat=" + feesForUserWithVat +
                ", feesForUser=" + feesForUser +
                ", is_online=" + is_online +
                ", availabilityDays='" + availabilityDays + '\'' +
                ", availabilityTime='" + availabilityTime + '\'' +
                ", icon='" + icon + '\'' +
                ", isSpecialist='" + isSpecialist + '\'' +
                '}';
    }
}
