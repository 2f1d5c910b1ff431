/*
 * Holds a doctor's consultation fee set, read from JSON or built by create, and works out which
 * fee to charge today. getConsultationFees picks the follow-up or standard amounts and treats
 * -1.0f as an absent amount. It checks the standard discount's expiry date against today. It
 * returns the charged fee, a status code, the regular fee and the discount in one float array.
 * Only the with-VAT fields feed that calculation.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import app.common.DateTimeUtil;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class ModelConsultation implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("standard_fee")
    public float standardFee;

    @SerializedName("standard_fee_with_vat")
    public float standardFeeWithVat;


    @SerializedName("standard_fee_discount")
    public float discountStandardFee;

    @SerializedName("standard_fee_discount_with_vat")
    public float discountStandardFeeWithVat;


    @SerializedName("standard_fee_discount_expire")
    public String discountStandardFeeExpiresAt;
    @SerializedName("follow_up_fee")
    public float followUpFee;

    @SerializedName("follow_up_fee_with_vat")
    public float followUpFeeWithVat;

    @SerializedName("follow_up_fee_discount")
    public float discountFollowUpFee;

    @SerializedName("follow_up_fee_discount_with_vat")
    public float discountFollowUpFeeWithVat;

    @SerializedName("follow_up_fee_discount_expire")
    public String discountFollowUpFeeExpiresAt;
    @SerializedName("follow_up_within_day")
    public int withinDuration;
    @SerializedName("average_waiting_minutes")
    public int averageWaitingTime;
    @SerializedName("average_consultation_minutes")
    public int averageConsultationTime;

    /**
     * The fees arrive as ints and are widened to float. averageWaitingTime is not set and stays 0.
     */
    public static ModelConsultation create(int id, int standardFee, int discountStandardFee, String discountStandardFeeExpiresAt,
                                           int followUpFee, int discountFollowUpFee, String discountFollowUpFeeExpiresAt, int withinDuration, int averageConsultationTime) {
        ModelConsultation consultation = new ModelConsultation();
        consultation.id = id;
        consultation.standardFee = standardFee;
        consultation.discountStandardFee = discountStandardFee;
        consultation.discountStandardFeeExpiresAt = discountStandardFeeExpiresAt;
        consultation.followUpFee = followUpFee;
        consultation.discountFollowUpFee = discountFollowUpFee;
        consultation.discountFollowUpFeeExpiresAt = discountFollowUpFeeExpiresAt;
        consultation.withinDuration = withinDuration;
        consultation.averageConsultationTime = averageConsultationTime;
        // The given fees are the ones charged, so getConsultationFees reads them as its with-VAT fees.
        consultation.standardFeeWithVat = standardFee;
        consultation.discountStandardFeeWithVat = discountStandardFee;
        consultation.followUpFeeWithVat = followUpFee;
        consultation.discountFollowUpFeeWithVat = discountFollowUpFee;

        return consultation;
    }


    /**
     * Returns {fee, status, regularFee, discountFee}, with the status held as a float that callers
     * cast back to int. Example: standard 500, discounted 400, expiry tomorrow, not a follow-up
     * gives {400, 3, 500, 400}. Once that expiry date has passed, the same input gives {500, 1,
     * 500, -1}.
     */
    public float[] getConsultationFees(boolean isFollowUp) {
        float regularFee;
        float fee;
        float discountFee;

        // status codes: 1/2 regular fee above zero or not, 3/4 discounted fee above zero or not
        int consultationStatus;

        // For a follow-up, a followUpFeeWithVat of -1.0f falls back to the standard fee. A doctor
        // without follow-up pricing therefore charges the standard rate.
        regularFee = isFollowUp ? (followUpFeeWithVat != -1.0f ? followUpFeeWithVat : standardFeeWithVat) : standardFeeWithVat;
        // The follow-up discount is chosen by whether the follow-up regular fee exists, not
        // whether its discount exists. So a missing follow-up discount yields -1 here and skips
        // the discount branch.
        discountFee = isFollowUp ? (followUpFeeWithVat != -1.0f ? discountFollowUpFeeWithVat : discountStandardFeeWithVat) : discountStandardFeeWithVat;

        // -1.0f is compared exactly. Any other value, zero included, counts as a discount and goes
        // on to the expiry check.
        if (discountFee == -1.0f) {
            fee = isFollowUp ? (followUpFeeWithVat != -1.0f ? followUpFeeWithVat : standardFeeWithVat) : standardFeeWithVat;
            consultationStatus = fee > 0 ? 1 : 2;
        } else {
            // Only the standard discount's expiry is read, for follow-up requests as well. A null
            // expiry keeps the discount in force.
            String discountStandardFeeExpiresAt = this.discountStandardFeeExpiresAt;
            boolean isPriceHasDiscount = true;

            if (discountStandardFeeExpiresAt != null) {
                Calendar cal = Calendar.getInstance();
                String day = DateTimeUtil.toTwoDigits(cal.get(Calendar.DAY_OF_MONTH));
                String month = DateTimeUtil.toTwoDigits(cal.get(Calendar.MONTH) + 1);
                String year = DateTimeUtil.toTwoDigits(cal.get(Calendar.YEAR));
                // Today's date is rebuilt as text and parsed with the same pattern, so both dates
                // fall at midnight and time of day plays no part in the comparison.
                String todayDate = year + "-" + month + "-" + day;

                SimpleDateFormat sdfToday = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    Date discountExpireDate = sdfToday.parse(discountStandardFeeExpiresAt);
                    Date todayDat = sdfToday.parse(todayDate);
                    // True means the expiry date is strictly before today, so the discount has
                    // expired. A discount whose expiry date is today still applies.
                    isPriceHasDiscount = discountExpireDate.compareTo(todayDat) < 0;
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An expiry date that fails to parse sets the flag to false, which takes the
                    // discount branch.
                    isPriceHasDiscount = false;
                }
            }

            if (!isPriceHasDiscount) {
                // discount valid
                fee = isFollowUp ? (discountFollowUpFeeWithVat != -1.0f ? discountFollowUpFeeWithVat : discountStandardFeeWithVat) : discountStandardFeeWithVat;
                // 3 marks a discounted fee above zero, and 4 a discounted fee of 0 or less.
                consultationStatus = fee > 0 ? 3 : 4;
            } else {
                // discount invalid
                fee = isFollowUp ? (followUpFeeWithVat != -1.0f ? followUpFeeWithVat : standardFeeWithVat) : standardFeeWithVat;
                consultationStatus = fee > 0 ? 1 : 2;

                discountFee = -1.0f; // disabling the discount by setting it to -1.0f
            }
        }

        // Return consultation details
        return new float[]{fee, consultationStatus, regularFee, discountFee};
    }
}
