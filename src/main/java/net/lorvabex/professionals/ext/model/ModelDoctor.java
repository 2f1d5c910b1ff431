/*
 * Holds a doctor profile as Gson reads it from JSON. Each annotated field takes the value of the
 * JSON key named in its @SerializedName. The object is Serializable, so it can be handed whole
 * between Android components. Nested parts arrive as their own model objects: consultation fees,
 * default clinic, schedules, clinics, degrees, experiences and review. List and object fields stay
 * null when their key is absent. @Keep stops code shrinking from removing the class or its fields,
 * which the JSON mapping reaches by reflection.
 */
package net.lorvabex.professionals.ext.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import net.lorvabex.professionals.models.ModelConsultation;
import net.lorvabex.professionals.models.ModelConsultationCenter;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelUser;

import entities.Clinic;
import entities.DegreeModel;
import entities.PrescriptionModel;
import entities.ModelReview;

@Keep
public class ModelDoctor implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("profile_photo")
    public String photo;

    @SerializedName("reg_no")
    public String registrationNumber;

    @SerializedName("specialities")
    public ArrayList<ModelSpecialty> specialties;

    /**
     * Absent keys leave this int at 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("specialist_in_speciality")
    public int specialistInSpeciality;
    @SerializedName("speciality_names")
    public String[] specialityNames;

    @SerializedName("degrees")
    public ArrayList<DegreeModel> degrees;
    @SerializedName("degree_names")
    public String[] degreeNames;

    @SerializedName("additional_qualifications")
    public String[] additionalQualifications;

    /**
     * Experience is counted in months. For example, 30 reads as two years and six months if shown
     * in years.
     */
    @SerializedName("total_experience_months")
    public int totalExperienceMonths;

    @SerializedName("experiences")
    public ArrayList<PrescriptionModel> experiences;

    @SerializedName("consultation")
    public ModelConsultation consultation;

    @SerializedName("default_clinic")
    public ModelConsultationCenter consultationCenter;

    @SerializedName("schedules")
    public ArrayList<ModelSchedule> schedules;

    @SerializedName("clinic")
    public ArrayList<Clinic> clinics;

    @SerializedName("id")
    public int id;
    @SerializedName("user")
    public ModelUser user;

    @SerializedName("code")
    public String code;

    @SerializedName("bio")
    public String bio;

    /**
     * is_online, is_active, is_test, has_signature and is_special_fee are ints, so the JSON must
     * send numbers for them. A JSON true or false here makes Gson fail the parse.
     */
    @SerializedName("is_online")
    public int isOnline;

    @SerializedName("is_active")
    public int isActive;

    @SerializedName("is_test")
    public int isTest;

    /**
     * rating is numeric, while average_rating and total_reviews are kept as strings. Gson accepts
     * either form for them, and callers must parse them before doing arithmetic.
     */
    @SerializedName("rating")
    public float rating;

    @SerializedName("average_rating")
    public String avgRating;

    /**
     * for review
     */
    @SerializedName("total_reviews")
    public String totalReview;

    /**
     * These flags are real booleans and need JSON true or false, unlike the int flags above.
     */
    @SerializedName("is_follow_up")
    public boolean isFollowUp;

    @SerializedName("is_favourite")
    public boolean isFavourite;

    @SerializedName("has_signature")
    public int hasSignature;

    @SerializedName("is_special_fee")
    public int isSpecialFee;

    @SerializedName("consult_as")
    public String consultAs;

    @SerializedName("status")
    public String status;

    @SerializedName("should_online")
    public boolean shouldOnline;

    @SerializedName("should_alert")
    public boolean shouldAlert;

    @SerializedName("no_of_patients_served")
    public int noOfPatientServed;

    @SerializedName("profession")
    public String profession;

    @SerializedName("gender")
    public String gender;

    @SerializedName("review")
    public ModelReview modelReview;

    @SerializedName("visiting_methods")
    public ArrayList<String> visitingMethods;

    public ModelMeta metaInfo;

}
