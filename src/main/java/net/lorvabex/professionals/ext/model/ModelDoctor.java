package net.lorvabex.professionals.ext.model;

import androidx.annotation.Keep;

import j9.b_2;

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

/**
 * Kept as is so the serializer can still find the class and its fields by name. Each annotation
 * gives the JSON key that fills the field below it.
 */
@Keep
public class ModelDoctor implements Serializable {
    @b_2("name")
    public String name;

    @b_2("profile_photo")
    public String photo;

    @b_2("reg_no")
    public String registrationNumber;

    @b_2("specialities")
    public ArrayList<ModelSpecialty> specialties;

    /**
     * Sent as an int flag rather than a boolean, like the other "is_" int fields in this class.
     */
    @b_2("specialist_in_speciality")
    public int specialistInSpeciality;
    @b_2("speciality_names")
    public String[] specialityNames;

    @b_2("degrees")
    public ArrayList<DegreeModel> degrees;
    @b_2("degree_names")
    public String[] degreeNames;

    @b_2("additional_qualifications")
    public String[] additionalQualifications;

    /**
     * Experience is counted in months. Years are months / 12, so 30 months is 2 years and 6
     * months.
     */
    @b_2("total_experience_months")
    public int totalExperienceMonths;

    @b_2("experiences")
    public ArrayList<PrescriptionModel> experiences;

    @b_2("consultation")
    public ModelConsultation consultation;

    @b_2("default_clinic")
    public ModelConsultationCenter consultationCenter;

    @b_2("schedules")
    public ArrayList<ModelSchedule> schedules;

    @b_2("clinic")
    public ArrayList<Clinic> clinics;

    @b_2("id")
    public int id;
    @b_2("user")
    public ModelUser user;

    @b_2("code")
    public String code;

    @b_2("bio")
    public String bio;

    @b_2("is_online")
    public int isOnline;

    @b_2("is_active")
    public int isActive;

    @b_2("is_test")
    public int isTest;

    @b_2("rating")
    public float rating;

    /**
     * The average rating arrives as text, separate from the numeric rating field above it.
     */
    @b_2("average_rating")
    public String avgRating;

    /**
     * for review
     */
    @b_2("total_reviews")
    public String totalReview;

    @b_2("is_follow_up")
    public boolean isFollowUp;

    @b_2("is_favourite")
    public boolean isFavourite;

    @b_2("has_signature")
    public int hasSignature;

    @b_2("is_special_fee")
    public int isSpecialFee;

    @b_2("consult_as")
    public String consultAs;

    @b_2("status")
    public String status;

    @b_2("should_online")
    public boolean shouldOnline;

    @b_2("should_alert")
    public boolean shouldAlert;

    @b_2("no_of_patients_served")
    public int noOfPatientServed;

    @b_2("profession")
    public String profession;

    @b_2("gender")
    public String gender;

    @b_2("review")
    public ModelReview modelReview;

    @b_2("visiting_methods")
    public ArrayList<String> visitingMethods;

    /**
     * Has no JSON key annotation, so it is filled only by app code after parsing.
     */
    public ModelMeta metaInfo;

}
