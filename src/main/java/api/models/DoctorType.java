/*
 * Gson-filled name/value pair with no declared constructor, so instances come from the default
 * constructor and reflection. Equality and hashing cover both strings.
 */
package api.models;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorType {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    /**
     * Both fields are compared with Intrinsics.areEqual, so null equals null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorType)) {
            return false;
        }
        DoctorType doctorType = (DoctorType) obj;
        Objects.requireNonNull(doctorType);
        if (!Intrinsics.areEqual(this.name, doctorType.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, doctorType.value)) {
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

    public final int hashCode() {
        int valueHash = 0;
        String name = this.name;
        // The hash is name hash times 31 plus value hash, with null giving 0; the added 0 has no
        // effect.
        int nameHash = ((name == null ? 0 : name.hashCode()) + 0) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return nameHash + valueHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed id is the constant 0; the class declares no id field.
        sb.append("DoctorType(id=");
        sb.append(0);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }
}
