/*
 * Holds one special-fee option as read from JSON: titles, icon and image paths, availability text,
 * and several price figures. It also has two local flags for use in a selectable list. toString
 * gives a one-line debug summary of part of the fields.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class ModelSpecialFee implements Serializable {

    /**
     * The JSON id goes into specialFeeSpecialtyId. That is a different field from specialityId,
     * which is filled from speciality_id.
     */
    @SerializedName("id")
    public int specialFeeSpecialtyId;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("additional_title")
    public String additionalTitle;
    @SerializedName("special_fee")
    public double specialFee;

    @SerializedName("availability_days")
    public String availabilityDays;

    @SerializedName("availability_time")
    public String availabilityTime;

    @SerializedName("image_path")
    public String imagePath;

    @SerializedName("is_specialist")
    public int isSpecialist;

    /**
     * is_online and is_specialist are ints, so the JSON must send numbers for them.
     */
    @SerializedName("is_online")
    public int is_online;

    @SerializedName("title_compact")
    public String titleCompact;

    @SerializedName("special_fee_with_vat")
    public double specialFeeWithVat;

    /**
     * Each price is read straight from its own key. Nothing here derives one from another, so the
     * VAT figures are not computed from the base ones.
     */
    @SerializedName("price_before_discount")
    public double priceBeforeDiscount;

    @SerializedName("fees_for_user_with_vat")
    public double feesForUserWithVat;

    @SerializedName("fees_for_user")
    public double feesForUser;

    @SerializedName("cashback")
    public double cashback;

    @SerializedName("icon")
    public String icon;

    @SerializedName("speciality_id")
    public int specialityId;

    @SerializedName("group")
    public String group;

    public boolean isClickable = true;
    public boolean isSelected = false;

    @Override
    public String toString() {
        // Leaves out the id, image path, discount, cashback, group and both list flags.
        // isSpecialist is printed in quotes even though it is an int.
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
