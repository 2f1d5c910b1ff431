/*
 * Gson-filled model pairing a service name with a nullable Integer read from
 * max_wallet_usable_percentage. There is no declared constructor, so fields are set through
 * reflection, and equality covers both fields.
 */
package api.models;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentAbleServices {
    @SerializedName("max_wallet_usable_percentage")
    private Integer maxWalletUsablePercentage;
    @SerializedName("name")
    private String name;

    /**
     * Both fields are compared with Intrinsics.areEqual, so nulls match each other.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentAbleServices)) {
            return false;
        }
        PaymentAbleServices paymentAbleServices = (PaymentAbleServices) obj;
        Objects.requireNonNull(paymentAbleServices);
        if (!Intrinsics.areEqual(this.maxWalletUsablePercentage, paymentAbleServices.maxWalletUsablePercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paymentAbleServices.name)) {
            return false;
        }
        return true;
    }

    public final Integer getMaxWalletUsablePercentage() {
        return this.maxWalletUsablePercentage;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The percentage hash times 31 plus the name hash, with null giving 0; the added 0 has no
     * effect.
     */
    public final int hashCode() {
        Integer maxWalletUsablePercentage = this.maxWalletUsablePercentage;
        int nameHash = 0;
        int percentageHash = ((maxWalletUsablePercentage == null ? 0 : maxWalletUsablePercentage.hashCode()) + 0) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return percentageHash + nameHash;
    }

    /**
     * The printed id is the constant 0, not a field.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentAbleServices(id=");
        sb.append(0);
        sb.append(", maxWalletUsablePercentage=");
        sb.append(this.maxWalletUsablePercentage);
        sb.append(", name=");
        return sb.append(this.name).append(')').toString();
    }
}
