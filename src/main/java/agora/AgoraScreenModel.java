/*
 * Carries the data a call screen needs: channel, token, visit and patient ids, details of the
 * other attendee, patient age, gender and weight, and two flags. Instances cross Android component
 * boundaries as a Parcelable: writeToParcel writes every field in a fixed order, and the nested
 * creator reads them back in that same order to call the constructor. equals, hashCode and
 * toString cover all seventeen fields. Six of them (age, ageMonth, gender, weight,
 * oppositeAttendeeName, patientPersonID) are not final, so changing one after the object sits in a
 * hash-based collection changes its hash code.
 */
package agora;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;



public final class AgoraScreenModel implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel, so its read
     * order must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<AgoraScreenModel> CREATOR = new AgoraScreenCreator();
    public final String callId;
    public final String channel;
    /**
     * Mutable, unlike the id and call fields; a new value changes equals and hashCode results.
     */
    public int age;
    public final int doctorId;
    public final Boolean isPremiumPatient;
    public int ageMonth;
    public String gender;
    public final String oppositeAttendeeMobile;
    public String oppositeAttendeeName;
    public final String oppositeAttendeePhoto;
    public Integer patientPersonID;
    public final Integer patientUserID;
    public final boolean needToUpdatePrescriptionStatus;
    public final String doctorProfession;
    public final String token;
    public final String visitID;
    public String weight;

    /**
     * channel and token must be non-null, because checkNotNull throws on null and hashCode calls
     * hashCode on both with no null guard; every other argument is stored as given, nulls
     * included.
     */
    public AgoraScreenModel(String channel, String token, String visitID, Integer patientUserID, Integer patientPersonID, String callId, String oppositeAttendeeName, String oppositeAttendeePhoto, String oppositeAttendeeMobile, int doctorId, String gender, int age, int ageMonth, String weight, boolean needToUpdatePrescriptionStatus, String doctorProfession, Boolean isPremiumPatient) {
        Intrinsics.checkNotNull(channel, "channel");
        Intrinsics.checkNotNull(token, "token");
        this.channel = channel;
        this.token = token;
        this.visitID = visitID;
        this.patientUserID = patientUserID;
        this.patientPersonID = patientPersonID;
        this.callId = callId;
        this.oppositeAttendeeName = oppositeAttendeeName;
        this.oppositeAttendeePhoto = oppositeAttendeePhoto;
        this.oppositeAttendeeMobile = oppositeAttendeeMobile;
        this.doctorId = doctorId;
        this.gender = gender;
        this.age = age;
        this.ageMonth = ageMonth;
        this.weight = weight;
        this.needToUpdatePrescriptionStatus = needToUpdatePrescriptionStatus;
        this.doctorProfession = doctorProfession;
        this.isPremiumPatient = isPremiumPatient;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut first; then fields are compared in declaration order, with
        // Intrinsics.areEqual treating two nulls as equal and primitives compared directly.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgoraScreenModel)) {
            return false;
        }
        AgoraScreenModel agoraScreenModel = (AgoraScreenModel) obj;
        if (!Intrinsics.areEqual(this.channel, agoraScreenModel.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, agoraScreenModel.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitID, agoraScreenModel.visitID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientUserID, agoraScreenModel.patientUserID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientPersonID, agoraScreenModel.patientPersonID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callId, agoraScreenModel.callId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oppositeAttendeeName, agoraScreenModel.oppositeAttendeeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oppositeAttendeePhoto, agoraScreenModel.oppositeAttendeePhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oppositeAttendeeMobile, agoraScreenModel.oppositeAttendeeMobile)) {
            return false;
        }
        if (this.doctorId != agoraScreenModel.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, agoraScreenModel.gender)) {
            return false;
        }
        if (this.age != agoraScreenModel.age) {
            return false;
        }
        if (this.ageMonth != agoraScreenModel.ageMonth) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight, agoraScreenModel.weight)) {
            return false;
        }
        if (this.needToUpdatePrescriptionStatus != agoraScreenModel.needToUpdatePrescriptionStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorProfession, agoraScreenModel.doctorProfession)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPremiumPatient, agoraScreenModel.isPremiumPatient)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-based polynomial: each step adds one field's hash to the running
        // value and multiplies by 31, with a null field adding 0; int overflow wraps silently.
        int channelHash = this.channel.hashCode() * 31;
        int premiumHash = 0;
        int tokenHash = (channelHash + this.token.hashCode()) * 31;
        String visitID = this.visitID;
        int visitIdHash = (tokenHash + (visitID == null ? 0 : visitID.hashCode())) * 31;
        Integer patientUserID = this.patientUserID;
        int patientUserIdHash = (visitIdHash + (patientUserID == null ? 0 : patientUserID.hashCode())) * 31;
        Integer patientPersonID = this.patientPersonID;
        int patientPersonIdHash = (patientUserIdHash + (patientPersonID == null ? 0 : patientPersonID.hashCode())) * 31;
        String callId = this.callId;
        int callIdHash = (patientPersonIdHash + (callId == null ? 0 : callId.hashCode())) * 31;
        String oppositeAttendeeName = this.oppositeAttendeeName;
        int nameHash = (callIdHash + (oppositeAttendeeName == null ? 0 : oppositeAttendeeName.hashCode())) * 31;
        String oppositeAttendeePhoto = this.oppositeAttendeePhoto;
        int photoHash = (nameHash + (oppositeAttendeePhoto == null ? 0 : oppositeAttendeePhoto.hashCode())) * 31;
        String oppositeAttendeeMobile = this.oppositeAttendeeMobile;
        // doctorId adds its raw int value; for example, a running value h with doctorId 5 becomes
        // (h + 5) * 31 before gender is added.
        int doctorIdHash = (((photoHash + (oppositeAttendeeMobile == null ? 0 : oppositeAttendeeMobile.hashCode())) * 31) + this.doctorId) * 31;
        String gender = this.gender;
        // age and ageMonth also add their raw int values, each followed by a multiply by 31.
        int ageMonthHash = (((((doctorIdHash + (gender == null ? 0 : gender.hashCode())) * 31) + this.age) * 31) + this.ageMonth) * 31;
        String weight = this.weight;
        int weightHash = (ageMonthHash + (weight == null ? 0 : weight.hashCode())) * 31;
        boolean needToUpdate = this.needToUpdatePrescriptionStatus;
        // The boolean adds 1 when true and 0 when false; both branches of the nested ternary give
        // that same result.
        int prescriptionHash = (weightHash + (needToUpdate ? 1 : needToUpdate ? 1 : 0)) * 31;
        String doctorProfession = this.doctorProfession;
        int professionHash = (prescriptionHash + (doctorProfession == null ? 0 : doctorProfession.hashCode())) * 31;
        Boolean isPremiumPatient = this.isPremiumPatient;
        // The last field is added without a final multiply, so the result is the professionHash
        // plus the Boolean's hash, or plus 0 when isPremiumPatient is null.
        if (isPremiumPatient != null) {
            premiumHash = isPremiumPatient.hashCode();
        }
        return professionHash + premiumHash;
    }

    /**
     * The label reads ModelAgoraScreen and the ageMonth key is printed as age_month, so log
     * searches must use those spellings; the token is printed in full.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModelAgoraScreen(channel=");
        sb.append(this.channel);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", visitID=");
        sb.append(this.visitID);
        sb.append(", patientUserID=");
        sb.append(this.patientUserID);
        sb.append(", patientPersonID=");
        sb.append(this.patientPersonID);
        sb.append(", callId=");
        sb.append(this.callId);
        sb.append(", oppositeAttendeeName=");
        sb.append(this.oppositeAttendeeName);
        sb.append(", oppositeAttendeePhoto=");
        sb.append(this.oppositeAttendeePhoto);
        sb.append(", oppositeAttendeeMobile=");
        sb.append(this.oppositeAttendeeMobile);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", age_month=");
        sb.append(this.ageMonth);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", needToUpdatePrescriptionStatus=");
        sb.append(this.needToUpdatePrescriptionStatus);
        sb.append(", doctorProfession=");
        sb.append(this.doctorProfession);
        sb.append(", isPremiumPatient=");
        sb.append(this.isPremiumPatient);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of writes is the wire format. Each nullable Integer or Boolean is written as a
        // marker int (0 for null, 1 for present), followed by its value only when present, so it
        // takes one or two ints.
        Intrinsics.checkNotNull(parcel, "out");
        parcel.writeString(this.channel);
        parcel.writeString(this.token);
        // writeString accepts null, so the nullable string fields need no marker.
        parcel.writeString(this.visitID);
        Integer patientUserID = this.patientUserID;
        if (patientUserID == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(patientUserID.intValue());
        }
        Integer patientPersonID = this.patientPersonID;
        if (patientPersonID == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(patientPersonID.intValue());
        }
        parcel.writeString(this.callId);
        parcel.writeString(this.oppositeAttendeeName);
        parcel.writeString(this.oppositeAttendeePhoto);
        parcel.writeString(this.oppositeAttendeeMobile);
        parcel.writeInt(this.doctorId);
        parcel.writeString(this.gender);
        parcel.writeInt(this.age);
        parcel.writeInt(this.ageMonth);
        parcel.writeString(this.weight);
        // The primitive flag is always one int, 1 or 0.
        parcel.writeInt(this.needToUpdatePrescriptionStatus ? 1 : 0);
        parcel.writeString(this.doctorProfession);
        Boolean isPremiumPatient = this.isPremiumPatient;
        // Three states survive the round trip: 0 for null, 1 then 1 for true, 1 then 0 for false.
        if (isPremiumPatient == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(isPremiumPatient.booleanValue() ? 1 : 0);
        }
    }

    /**
     * Rebuilds AgoraScreenModel instances from a Parcel and allocates typed arrays for them.
     */
    public static final class AgoraScreenCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in write order. Each
            // "readInt() == 0 ? null : valueOf(readInt())" consumes one int for null or two for a
            // value. Example: a null patientUserID and a patientPersonID of 42 were written as 0,
            // 1, 42; here 0 gives null, then 1 leads to reading 42.
            return new AgoraScreenModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public final Object[] newArray(int size) {
            // Typed array so Android can unparcel arrays of this model.
            return new AgoraScreenModel[size];
        }
    }
}
