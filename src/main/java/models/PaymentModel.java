package models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One payment of the payment history (patients/payments) and its receipt: the amounts, the method,
 * the receipt number and link, and the consultation it paid for.
 */
public final class PaymentModel implements Serializable {
    @SerializedName("payment_id")
    public int paymentId;
    @SerializedName("account_id")
    public int accountId;
    @SerializedName("amount")
    public String amount;
    @SerializedName("discount")
    public String discount;
    @SerializedName("service_charge")
    public String doctimeServiceCharge;
    @SerializedName("vat_amount")
    public String vatAmount;
    @SerializedName("method_code")
    public String methodCode;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("receipt_no")
    public String receiptNo;
    @SerializedName("receipt_url")
    public String receiptUrl;
    @SerializedName("date")
    public String date;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("consultation")
    public Consultation consultation;

    /** The consultation the payment was made for. */
    public static final class Consultation implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("fee")
        public String fee;
        @SerializedName("prescription_uploaded_date")
        public String prescriptionUploadedDate;
    }
}
