/*
 * Holds a user account as read from JSON. It covers identity and contact details, verification,
 * role and subscription flags, district and sub-district, and optional nested visit and doctor
 * records. It inherits from BaseModel.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;

@Keep
/**
 * Entity Class for User
 * .toString() to turn it into json representation
 */
public class ModelUser extends BaseModel {


    /**
     * The JSON id goes into userId, not a field named id.
     */
    @SerializedName("id")
    public int userId;
    @SerializedName("title")
    public String title;
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("name")
    public String name;

    @SerializedName("dob")
    public String dateOfBirth;

    @SerializedName("gender")
    public String gender;

    @SerializedName("marital_status")
    public String maritalStatus;

    @SerializedName("nid_no")
    public String nidNumber;

    @SerializedName("email")
    public String email;

    @SerializedName("contact_no")
    public String phone;

    @SerializedName("profile_photo")
    public String photo;

    @SerializedName("is_active")
    public int isActive;

    @SerializedName("weight")
    public String weight;

    @SerializedName("is_email_verified")
    public boolean isEmailVerified;

    @SerializedName("is_contact_no_verified")
    public boolean isPhoneVerified;

    @SerializedName("country_calling_code")
    public String countryCallingCode;

    @SerializedName("age")
    public int age;

    @SerializedName("address")
    public String address;

    @SerializedName("passport_no")
    public String passportNumber;

    @SerializedName("birth_certificate_no")
    public String birthCertificateNo;

    /**
     * The queue key is read as a ModelVisit, not a ModelQueue.
     */
    @SerializedName("queue")
    public ModelVisit queue;

    /**
     * Refers to the doctor profile in this package, which holds a ModelUser in its user field.
     * toString therefore writes any nested user as well.
     */
    @SerializedName("doctor")
    public ModelDoctor doctor;

    @SerializedName("created_at")
    public String userCreatedAt;

    @SerializedName("role")
    public String userRole;

    @SerializedName("is_premium_user")
    public boolean isPremiumUser;

    @SerializedName("has_active_subscription")
    public boolean hasActiveSubscription;

    @SerializedName("has_password")
    public boolean hasPassword;

    @SerializedName("is_pharmacy_manager")
    public boolean isPharmacyManager;

    @SerializedName("is_payment_method_added")
    public boolean isPaymentMethodAdded;

    /**
     * Reads patient_person_id or person_id and writes patient_person_id. ModelPatient maps the
     * same pair the other way round and writes person_id.
     */
    @SerializedName(alternate = "person_id", value = "patient_person_id")
    public int patientPersonId;

    @SerializedName("search_code")
    public String searchCode;

    @SerializedName("member_since")
    public String memberSince;

    @SerializedName("sub_district")
    public SubDistrict subDistrict;

    @SerializedName("district")
    public District district;

    @Override
    public String toString() {
        // serializeNulls is set on the builder before the builder is built, and toString returns the JSON
        // text of this object, not a debug summary.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        // Gson also writes any fields inherited from BaseModel, and a new Gson is built on every
        // call.
        return gsonBuilder.create().toJson(this);
    }
}
