/*
 * Gson-filled symptom entry with an Icon, an Integer visibility code, a name and an Integer value.
 * There is no declared constructor, so reflection sets the fields, and equality and hashing cover
 * all four fields in declaration order.
 */
package api.models;

import java.util.Objects;

import net.lorvabex.professionals.models.fields.Icon;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Symptoms {
    @SerializedName("icon")
    private Icon icon;
    /**
     * An Integer code, not a boolean; the getter returns it unchanged.
     */
    @SerializedName("is_visible")
    private Integer isVisible;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private Integer value;

    /**
     * Fields are compared icon, isVisible, name, then value, null-aware, with Icon using its own
     * equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Symptoms)) {
            return false;
        }
        Symptoms symptoms = (Symptoms) obj;
        Objects.requireNonNull(symptoms);
        if (!Intrinsics.areEqual(this.icon, symptoms.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isVisible, symptoms.isVisible)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, symptoms.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, symptoms.value)) {
            return false;
        }
        return true;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getValue() {
        return this.value;
    }

    /**
     * Named like a predicate but returns the raw nullable Integer, so callers must handle null and
     * compare the value themselves.
     */
    public final Integer isVisible() {
        return this.isVisible;
    }

    public final int hashCode() {
        Icon icon = this.icon;
        int valueHash = 0;
        // The added 0 has no effect, so the chain begins with the icon hash times 31.
        int iconHash = ((icon == null ? 0 : icon.hashCode()) + 0) * 31;
        Integer isVisible = this.isVisible;
        int visibleHash = (iconHash + (isVisible == null ? 0 : isVisible.hashCode())) * 31;
        String name = this.name;
        int nameHash = (visibleHash + (name == null ? 0 : name.hashCode())) * 31;
        Integer value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // With every field null the fold gives 0.
        return nameHash + valueHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed id is the constant 0, not a field.
        sb.append("Symptoms(id=");
        sb.append(0);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
