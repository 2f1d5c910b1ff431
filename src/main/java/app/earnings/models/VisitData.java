/*
 * Carries the patient details of one visit as Gson reads them from JSON: age in years and months,
 * gender, name, linked person and animal ids, photo and weight. Getters cover only age, gender,
 * name, photo and weight. The month age and the three ids appear only in equals, hashCode and
 * toString, which use all nine fields.
 */
package app.earnings.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VisitData {
    @SerializedName("age")
    private Integer age;
    @SerializedName("age_month")
    private Integer ageMonth;
    @SerializedName("gender")
    private String gender;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * The person and animal ids are separate nullable fields, and nothing here requires that
     * exactly one of them is set.
     */
    @SerializedName("patient_animal_info_id")
    private Integer patientAnimalInfoId;
    @SerializedName("patient_person_id")
    private Integer patientPersonId;
    /**
     * Holds whatever string the JSON gives, unchanged.
     */
    @SerializedName("profile_photo")
    private String profilePhoto;
    @SerializedName("weight")
    private Double weight;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitData)) {
            return false;
        }
        VisitData visitData = (VisitData) obj;
        // Fields compare with null-safe equality; weight goes through Double.equals, so 0.0 and
        // -0.0 differ while NaN matches NaN.
        return Intrinsics.areEqual(this.age, visitData.age) && Intrinsics.areEqual(this.ageMonth, visitData.ageMonth) && Intrinsics.areEqual(this.gender, visitData.gender) && Intrinsics.areEqual(this.id, visitData.id) && Intrinsics.areEqual(this.name, visitData.name) && Intrinsics.areEqual(this.patientAnimalInfoId, visitData.patientAnimalInfoId) && Intrinsics.areEqual(this.patientPersonId, visitData.patientPersonId) && Intrinsics.areEqual(this.profilePhoto, visitData.profilePhoto) && Intrinsics.areEqual(this.weight, visitData.weight);
    }

    public final Integer getAge() {
        return this.age;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfilePhoto() {
        return this.profilePhoto;
    }

    public final Double getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        Integer num = this.age;
        // Same 31-based fold as the other models: with only id = 3 set, id is added fourth and
        // then multiplied by 31 five times, giving 3*31^5 = 85887453.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.ageMonth;
        int iHashCode2 = (iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.gender;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num3 = this.id;
        int iHashCode4 = (iHashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str2 = this.name;
        int iHashCode5 = (iHashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num4 = this.patientAnimalInfoId;
        int iHashCode6 = (iHashCode5 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.patientPersonId;
        int iHashCode7 = (iHashCode6 + (num5 == null ? 0 : num5.hashCode())) * 31;
        String str3 = this.profilePhoto;
        int iHashCode8 = (iHashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Double d = this.weight;
        // Weight is added last, with no further multiplication.
        return iHashCode8 + (d != null ? d.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VisitData(age=" + this.age + ", ageMonth=" + this.ageMonth + ", gender=" + this.gender + ", id=" + this.id + ", name=" + this.name + ", patientAnimalInfoId=" + this.patientAnimalInfoId + ", patientPersonId=" + this.patientPersonId + ", profilePhoto=" + this.profilePhoto + ", weight=" + this.weight + ')';
    }
}
