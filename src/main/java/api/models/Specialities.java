/*
 * Gson-mapped model of one speciality entry: a public int id plus eight annotated fields covering
 * text, an Icon, counts and codes. A constructor sets every field, and equals, hashCode and
 * toString all walk the fields in the same order, starting with id, so the three stay consistent.
 * Icon comparison and hashing are left to Icon's own equals and hashCode.
 */
package api.models;

import net.lorvabex.professionals.models.fields.Icon;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Specialities {
    @SerializedName("description")
    private String description;
    /**
     * Nested JSON object; equality and hashing of a Specialities depend on Icon's equals and
     * hashCode.
     */
    @SerializedName("icon")
    private Icon icon;
    /**
     * Public, mutable and unannotated, yet part of equality and hashing.
     */
    public int id;
    @SerializedName("name")
    private String name;
    @SerializedName("profession_name")
    private String professionName;
    /**
     * An Integer, not a boolean; its values are passed through as received.
     */
    @SerializedName("should_auto_verified")
    private Integer shouldAutoVerified;
    /**
     * A nullable count with no lower bound checked here.
     */
    @SerializedName("total_doctor")
    private Integer totalDoctor;
    @SerializedName("typical_name")
    private String typicalName;
    @SerializedName("value")
    private Integer value;

    /**
     * The parameter order puts id first and then follows the field order; every argument except id
     * may be null.
     */
    public Specialities(int id, String description, Icon icon, String name, String professionName, Integer shouldAutoVerified, Integer totalDoctor, String typicalName, Integer value) {
        this.id = id;
        this.description = description;
        this.icon = icon;
        this.name = name;
        this.professionName = professionName;
        this.shouldAutoVerified = shouldAutoVerified;
        this.totalDoctor = totalDoctor;
        this.typicalName = typicalName;
        this.value = value;
    }

    /**
     * The cheap primitive id check runs before the null-aware object comparisons.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Specialities)) {
            return false;
        }
        Specialities specialities = (Specialities) obj;
        if (this.id != specialities.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, specialities.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, specialities.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, specialities.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.professionName, specialities.professionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shouldAutoVerified, specialities.shouldAutoVerified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalDoctor, specialities.totalDoctor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typicalName, specialities.typicalName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, specialities.value)) {
            return false;
        }
        return true;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfessionName() {
        return this.professionName;
    }

    public final Integer getShouldAutoVerified() {
        return this.shouldAutoVerified;
    }

    public final Integer getTotalDoctor() {
        return this.totalDoctor;
    }

    public final String getTypicalName() {
        return this.typicalName;
    }

    public final Integer getValue() {
        return this.value;
    }

    /**
     * Multiplies by 31 after id and after each of the next seven fields, then adds value last;
     * nulls give 0. With id 1 and all else null the value is 31^8 = 852891037441, which wraps in
     * int arithmetic to -1807454463.
     */
    public final int hashCode() {
        int idHash = this.id * 31;
        String description = this.description;
        int valueHash = 0;
        int descriptionHash = (idHash + (description == null ? 0 : description.hashCode())) * 31;
        Icon icon = this.icon;
        int iconHash = (descriptionHash + (icon == null ? 0 : icon.hashCode())) * 31;
        String name = this.name;
        int nameHash = (iconHash + (name == null ? 0 : name.hashCode())) * 31;
        String professionName = this.professionName;
        int professionHash = (nameHash + (professionName == null ? 0 : professionName.hashCode())) * 31;
        Integer shouldAutoVerified = this.shouldAutoVerified;
        int autoVerifiedHash = (professionHash + (shouldAutoVerified == null ? 0 : shouldAutoVerified.hashCode())) * 31;
        Integer totalDoctor = this.totalDoctor;
        int totalDoctorHash = (autoVerifiedHash + (totalDoctor == null ? 0 : totalDoctor.hashCode())) * 31;
        String typicalName = this.typicalName;
        int typicalNameHash = (totalDoctorHash + (typicalName == null ? 0 : typicalName.hashCode())) * 31;
        Integer value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return typicalNameHash + valueHash;
    }

    /**
     * Each field is printed via String.valueOf, so a null prints as "null" and the Icon via its
     * toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Specialities(id=");
        sb.append(this.id);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", professionName=");
        sb.append(this.professionName);
        sb.append(", shouldAutoVerified=");
        sb.append(this.shouldAutoVerified);
        sb.append(", totalDoctor=");
        sb.append(this.totalDoctor);
        sb.append(", typicalName=");
        sb.append(this.typicalName);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
