package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import i9.j_2;

import j9.b_2;

import entities.District;
import entities.AccountUpdateCallback;

/**
 * The annotation keeps the class as is so the serializer can still find the class and its fields
 * by name.
 */
@Keep
/**
 * Entity Class for User
 * .toString() to turn it into json representation
 */
public class ModelUser extends BaseModel {


    @b_2("id")
    public int userId;
    @b_2("title")
    public String title;
    @b_2("first_name")
    public String firstName;

    @b_2("last_name")
    public String lastName;

    @b_2("name")
    public String name;

    @b_2("dob")
    public String dateOfBirth;

    @b_2("gender")
    public String gender;

    @b_2("marital_status")
    public String maritalStatus;

    @b_2("nid_no")
    public String nidNumber;

    @b_2("email")
    public String email;

    @b_2("contact_no")
    public String phone;

    @b_2("profile_photo")
    public String photo;

    @b_2("is_active")
    public int isActive;

    @b_2("weight")
    public String weight;

    @b_2("is_email_verified")
    public boolean isEmailVerified;

    @b_2("is_contact_no_verified")
    public boolean isPhoneVerified;

    @b_2("country_calling_code")
    public String countryCallingCode;

    @b_2("age")
    public int age;

    @b_2("address")
    public String address;

    @b_2("passport_no")
    public String passportNumber;

    @b_2("birth_certificate_no")
    public String birthCertificateNo;

    /**
     * The "queue" key is parsed as a visit, not as a queue entry.
     */
    @b_2("queue")
    public ModelVisit queue;

    @b_2("doctor")
    public ModelDoctor doctor;

    @b_2("created_at")
    public String userCreatedAt;

    @b_2("role")
    public String userRole;

    @b_2("is_premium_user")
    public boolean isPremiumUser;

    @b_2("has_active_subscription")
    public boolean hasActiveSubscription;

    @b_2("has_password")
    public boolean hasPassword;

    @b_2("is_pharmacy_manager")
    public boolean isPharmacyManager;

    @b_2("is_payment_method_added")
    public boolean isPaymentMethodAdded;

    /**
     * Filled from "patient_person_id", or from "person_id" when that key is what the JSON has.
     * This is the reverse of the order in ModelPatient.
     */
    @b_2(alternate = "person_id", value = "patient_person_id")
    public int patientPersonId;

    @b_2("search_code")
    public String searchCode;

    @b_2("member_since")
    public String memberSince;

    @b_2("sub_district")
    public AccountUpdateCallback subDistrict;

    @b_2("district")
    public District district;

    @Override
    public String toString() {
        // The builder's g flag is set before the builder is built, and toString returns the JSON
        // text of this object, not a debug summary.
        j_2 gsonBuilder = new j_2();
        gsonBuilder.g = true;
        return gsonBuilder.a().h(this);
    }
}
