/*
 * Describes one payment as Gson reads it from JSON: amount, id, timestamps and statuses kept as
 * raw strings, the nested visit, and a list of consultation types. Only some fields have getters.
 * Paid time, visit end time, status and type are reached only through equals, hashCode and
 * toString, and each of those covers all nine fields in declaration order.
 */
package app.earnings.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentData {
    @SerializedName("amount")
    private Double amount;
    @SerializedName("id")
    private Integer id;
    /**
     * Times stay as the unparsed JSON strings, and no format is checked here.
     */
    @SerializedName("paid_at")
    private String paidAt;
    @SerializedName("patient_enqueued_at")
    private String patientEnqueuedAt;
    @SerializedName("visit")
    private VisitData visit;
    @SerializedName("visit_ended_at")
    private String visitEndedAt;
    @SerializedName("visit_status")
    private String visitStatus;
    @SerializedName("visit_type")
    private String visitType;
    /**
     * A missing key leaves this list null rather than empty.
     */
    @SerializedName("consultation_type")
    private List<String> consultationType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentData)) {
            return false;
        }
        PaymentData paymentData = (PaymentData) obj;
        // Every field must match, including the nested VisitData through its own equals; a null on
        // both sides counts as equal.
        return Intrinsics.areEqual(this.amount, paymentData.amount) && Intrinsics.areEqual(this.id, paymentData.id) && Intrinsics.areEqual(this.paidAt, paymentData.paidAt) && Intrinsics.areEqual(this.patientEnqueuedAt, paymentData.patientEnqueuedAt) && Intrinsics.areEqual(this.visit, paymentData.visit) && Intrinsics.areEqual(this.visitEndedAt, paymentData.visitEndedAt) && Intrinsics.areEqual(this.visitStatus, paymentData.visitStatus) && Intrinsics.areEqual(this.visitType, paymentData.visitType) && Intrinsics.areEqual(this.consultationType, paymentData.consultationType);
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final List<String> getConsultationType() {
        return this.consultationType;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getPatientEnqueuedAt() {
        return this.patientEnqueuedAt;
    }

    public final VisitData getVisit() {
        return this.visit;
    }

    @Override
    public int hashCode() {
        Double d = this.amount;
        int i = 0;
        // Each step multiplies the running sum by 31 before adding the next field, and int
        // arithmetic wraps on overflow: with only id = 2 set, the value is 2*31^7 = 55025228222,
        // which wraps to -809346626.
        int iHashCode = (d == null ? 0 : d.hashCode()) * 31;
        Integer num = this.id;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.paidAt;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.patientEnqueuedAt;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        VisitData visitData = this.visit;
        int iHashCode5 = (iHashCode4 + (visitData == null ? 0 : visitData.hashCode())) * 31;
        String str3 = this.visitEndedAt;
        int iHashCode6 = (iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.visitStatus;
        int iHashCode7 = (iHashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.visitType;
        int iHashCode8 = (iHashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        List<String> list = this.consultationType;
        if (list != null) {
            i = list.hashCode();
        }
        return iHashCode8 + i;
    }

    @Override
    public String toString() {
        // The nested visit and the list print through their own toString, and null fields print as
        // "null".
        return "PaymentData(amount=" + this.amount + ", id=" + this.id + ", paidAt=" + this.paidAt + ", patientEnqueuedAt=" + this.patientEnqueuedAt + ", visit=" + this.visit + ", visitEndedAt=" + this.visitEndedAt + ", visitStatus=" + this.visitStatus + ", visitType=" + this.visitType + ", consultationType=" + this.consultationType + ')';
    }
}
