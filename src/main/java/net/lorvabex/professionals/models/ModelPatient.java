package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import com.media365ltd.doctime.models.ehr.config.Profession;

import i9.j_2;

import j9.b_2;

import java.io.Serializable;

import entities.District;
import entities.AccountUpdateCallback;

@Keep
public class ModelPatient implements Serializable {


    @b_2("first_name")
    public String firstName;

    @b_2("last_name")
    public String lastName;

    @b_2("name")
    public String name;

    @b_2("age")
    public int age;

    @b_2("age_month")
    public int ageMonth;

    @b_2("age_day")
    public int ageDay;

    @b_2("contact_no")
    public String phone;

    @b_2("email")
    public String email;


    /**
     * Filled from "person_id", or from "patient_person_id" when that key is what the JSON has.
     */
    @b_2(alternate = "patient_person_id", value = "person_id")
    public int personId;

    @b_2("dob")
    public String dateOfBirth;

    @b_2("gender")
    public String gender;

    @b_2("is_generated_dob")
    public int isGeneratedDob;

    @b_2("blood_group")
    public String bloodGroup;

    @b_2("marital_status")
    public String maritalStatus;

    /**
     * This field and "relationship" are separate keys. This one is the value used on requests, and
     * "relation_with_operator" fills the other.
     */
    @b_2("relationship")
    public String relationshipForRequest;

    @b_2("relation_with_operator")
    public String relationship;

    @b_2("is_someone_else")
    public boolean isSomeoneElse;

    @b_2("nid_no")
    public String nidNumber;


    @b_2("birth_certificate_no")
    public String birthCertificateNo;


    @b_2("passport_no")
    public String passportNumber;


    @b_2("father_name")
    public String fathersName;


    @b_2("mother_name")
    public String mothersName;

    @b_2("address")
    public String address;

    /**
     * Boxed types, so a missing district stays null instead of 0.
     */
    @b_2("district_id")
    public Integer districtId;

    @b_2("district")
    public District district;

    @b_2("sub_district_id")
    public Integer subDistrictId;

    @b_2("sub_district")
    public AccountUpdateCallback subDistrict;

    @b_2("profile_photo")
    public String photo;

    @b_2("weight")
    public String weight;

    @b_2("visit_id")
    public int visitId;

    @b_2("id")
    public int id;

    @b_2("added_to_membership_benefits")
    public boolean isBenefitedMember;

    /**
     * This is the request key. The "added_to_membership_benefits" field above holds what the
     * response reports.
     */
    @b_2("add_to_membership_benefits")
    public boolean isBenefitedMemberForRequest;

    @b_2("profession")
    public Profession profession;


    @Override
    public String toString() {
        // The builder's g flag is set before the builder is built, and toString returns the JSON
        // text of this object.
        j_2 gsonBuilder = new j_2();
        gsonBuilder.g = true;
        return gsonBuilder.a().h(this);
    }

}
