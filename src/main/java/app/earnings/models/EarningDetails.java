/*
 * Holds the earnings payload that Gson fills from JSON: a net income, a list of payments and a
 * visit count, each read through a getter. Equality and hashing compare all three fields by value,
 * and toString nests each payment's own text.
 */
package app.earnings.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EarningDetails {
    @SerializedName("net_income")
    private Double netIncome;
    @SerializedName("payments")
    private List<PaymentData> payments;
    @SerializedName("total_visits")
    private Integer totalVisits;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarningDetails)) {
            return false;
        }
        EarningDetails earningDetails = (EarningDetails) obj;
        // Intrinsics.areEqual counts two nulls as equal, so objects missing the same keys match;
        // payments compare element by element, in order.
        return Intrinsics.areEqual(this.netIncome, earningDetails.netIncome) && Intrinsics.areEqual(this.payments, earningDetails.payments) && Intrinsics.areEqual(this.totalVisits, earningDetails.totalVisits);
    }

    public final Double getNetIncome() {
        return this.netIncome;
    }

    public final List<PaymentData> getPayments() {
        return this.payments;
    }

    public final Integer getTotalVisits() {
        return this.totalVisits;
    }

    @Override
    public int hashCode() {
        Double d = this.netIncome;
        int i = 0;
        // An absent field counts as 0: with only totalVisits set to 5, the result is (0*31+0)*31+5
        // = 5.
        int iHashCode = (d == null ? 0 : d.hashCode()) * 31;
        List<PaymentData> list = this.payments;
        int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
        Integer num = this.totalVisits;
        if (num != null) {
            i = num.hashCode();
        }
        return iHashCode2 + i;
    }

    @Override
    public String toString() {
        return "EarningDetails(netIncome=" + this.netIncome + ", payments=" + this.payments + ", totalVisits=" + this.totalVisits + ')';
    }
}
