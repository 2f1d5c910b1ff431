/*
 * Holds a patient record as read from or sent as JSON: name, age parts, contact, identity
 * documents, family names, address with district and sub-district, and membership flags. Some keys
 * come in pairs, one read from responses and one used in requests, such as relationship versus
 * relation_with_operator. toString renders the whole record as JSON, nulls included, so it doubles
 * as a request body or log text.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import com.media365ltd.doctime.models.ehr.config.Profession;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;

@Keep
public class ModelPatient implements Serializable {


    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("name")
    public String name;

    /**
     * age, ageMonth and ageDay come from separate keys. For example, 2, 3 and 10 mean two years,
     * three months and ten days. None of them is derived from dateOfBirth here.
     */
    @SerializedName("age")
    public int age;

    @SerializedName("age_month")
    public int ageMonth;

    @SerializedName("age_day")
    public int ageDay;

    @SerializedName("contact_no")
    public String phone;

    @SerializedName("email")
    public String email;


    /**
     * Gson reads either person_id or patient_person_id into this field but always writes
     * person_id. ModelUser maps the same two keys the other way round.
     */
    @SerializedName(alternate = "patient_person_id", value = "person_id")
    public int personId;

    @SerializedName("dob")
    public String dateOfBirth;

    @SerializedName("gender")
    public String gender;

    /**
     * An int flag, not a boolean, so the JSON must send a number.
     */
    @SerializedName("is_generated_dob")
    public int isGeneratedDob;

    @SerializedName("blood_group")
    public String bloodGroup;

    @SerializedName("marital_status")
    public String maritalStatus;

    /**
     * relationship is written under the request key, while relation_with_operator fills the
     * separate field below. Both can be set at once.
     */
    @SerializedName("relationship")
    public String relationshipForRequest;

    @SerializedName("relation_with_operator")
    public String relationship;

    @SerializedName("is_someone_else")
    public boolean isSomeoneElse;

    @SerializedName("nid_no")
    public String nidNumber;


    @SerializedName("birth_certificate_no")
    public String birthCertificateNo;


    @SerializedName("passport_no")
    public String passportNumber;


    @SerializedName("father_name")
    public String fathersName;


    @SerializedName("mother_name")
    public String mothersName;

    @SerializedName("address")
    public String address;

    /**
     * Boxed Integer ids stay null when the key is missing, unlike an int, which would read as 0.
     * With serializeNulls in toString, they are written as null.
     */
    @SerializedName("district_id")
    public Integer districtId;

    @SerializedName("district")
    public District district;

    @SerializedName("sub_district_id")
    public Integer subDistrictId;

    @SerializedName("sub_district")
    public SubDistrict subDistrict;

    @SerializedName("profile_photo")
    public String photo;

    @SerializedName("weight")
    public String weight;

    @SerializedName("visit_id")
    public int visitId;

    @SerializedName("id")
    public int id;

    @SerializedName("added_to_membership_benefits")
    public boolean isBenefitedMember;

    /**
     * Filled from add_to_membership_benefits, a different key from added_to_membership_benefits
     * above. Each flag is read and written on its own.
     */
    @SerializedName("add_to_membership_benefits")
    public boolean isBenefitedMemberForRequest;

    @SerializedName("profession")
    public Profession profession;


    @Override
    public String toString() {
        // serializeNulls is set on the builder before the builder is built, and toString returns the JSON
        // text of this object.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        // A new Gson is built on every call.
        return gsonBuilder.create().toJson(this);
    }

}
