/*
 * Gson-mapped model holding two nullable strings read from the consult_a_specialist and
 * instant_video_consultation keys, with value equality over both. The strings are stored exactly
 * as received, with no parsing or checks.
 */
package api.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ColorCodes {
    @SerializedName("consult_a_specialist")
    private String consultASpecialist;
    @SerializedName("instant_video_consultation")
    private String instantVideoConsultation;

    /**
     * Either argument may be null; the value is stored unchanged.
     */
    public ColorCodes(String consultASpecialist, String instantVideoConsultation) {
        this.consultASpecialist = consultASpecialist;
        this.instantVideoConsultation = instantVideoConsultation;
    }

    /**
     * Compares both strings with Intrinsics.areEqual, so two nulls match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorCodes)) {
            return false;
        }
        ColorCodes colorCodes = (ColorCodes) obj;
        if (!Intrinsics.areEqual(this.consultASpecialist, colorCodes.consultASpecialist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instantVideoConsultation, colorCodes.instantVideoConsultation)) {
            return false;
        }
        return true;
    }

    public final String getConsultASpecialist() {
        return this.consultASpecialist;
    }

    public final String getInstantVideoConsultation() {
        return this.instantVideoConsultation;
    }

    /**
     * Result is consultASpecialist hash times 31 plus the instantVideoConsultation hash, with null
     * giving 0, so an instance with both fields null hashes to 0.
     */
    public final int hashCode() {
        int videoHash = 0;
        String consultASpecialist = this.consultASpecialist;
        int specialistHash = (consultASpecialist == null ? 0 : consultASpecialist.hashCode()) * 31;
        String instantVideoConsultation = this.instantVideoConsultation;
        if (instantVideoConsultation != null) {
            videoHash = instantVideoConsultation.hashCode();
        }
        return specialistHash + videoHash;
    }

    /**
     * Null fields print as the text "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ColorCodes(consultASpecialist=");
        sb.append(this.consultASpecialist);
        sb.append(", instantVideoConsultation=");
        return sb.append(this.instantVideoConsultation).append(')').toString();
    }
}
