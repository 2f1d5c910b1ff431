/*
 * Gson-mapped name/value pair plus a public int id. Unlike the two strings, id has no
 * SerializedName annotation, yet equals, hashCode and toString include it.
 */
package api.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LimitsOnConsultingFees {
    /**
     * Public and mutable; changing it changes equals and hashCode.
     */
    public int id;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    /**
     * name and value may be null; id is stored as given.
     */
    public LimitsOnConsultingFees(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * The primitive id is checked first, then the two strings null-aware.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitsOnConsultingFees)) {
            return false;
        }
        LimitsOnConsultingFees limitsOnConsultingFees = (LimitsOnConsultingFees) obj;
        if (this.id != limitsOnConsultingFees.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, limitsOnConsultingFees.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, limitsOnConsultingFees.value)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Folds id, name and value with 31. Example: id 2 with both strings null gives (2 * 31 + 0) *
     * 31 + 0 = 1922.
     */
    public final int hashCode() {
        int idHash = this.id * 31;
        String name = this.name;
        int valueHash = 0;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return nameHash + valueHash;
    }

    /**
     * Prints the real id field.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LimitsOnConsultingFees(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }
}
