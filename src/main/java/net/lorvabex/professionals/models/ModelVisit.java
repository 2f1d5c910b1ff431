package net.lorvabex.professionals.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

import j9.b_2;

import mj.z;

import wh.ModelReview;
import wh.VisitingCallService;

@Keep
public class ModelVisit implements Serializable, Parcelable {
    @b_2("id")
    public int id;
    @b_2("doctor_id")
    public int doctorId;
    @b_2("patient_id")
    public int patientId;
    @b_2("patient_person_id")
    public int personId;
    @b_2("type")
    public String type;
    @b_2("fee")
    public float fee;
    @b_2("cause")
    public String cause;
    @b_2("dob")
    public String dateOfBirth;
    @b_2("version")
    public String version;
    @b_2("symptoms")
    public String symptoms;
    @b_2("reason")
    public String reason;
    @b_2("doctor_assumptions")
    public String doctorAssumption;
    @b_2("doctor_note")
    public String doctorNote;
    @b_2("is_patient_someone_else")
    public int isSomeoneElse;
    @b_2("name")
    public String name;
    @b_2("status")
    public String status;
    @b_2("age")
    public int age;
    @b_2("age_month")
    public int ageMonth; // in-json its "age_month":1, while in this model it says "ageMonth" :/
    @b_2("weight")
    public String weight;
    @b_2("gender")
    public String gender;
    @b_2("relationship")
    public String relationship;
    @b_2("created_at")
    public String createdAt;
    @b_2("cancelable_waiting_time")
    public int cancelableWaitingTime;
    @b_2("is_prescription_uploaded")
    public int isPrescriptionUploaded;
    @b_2("profile_photo")
    public String photo;
    @b_2("visiting_method")
    public String visitingMethod;
    @b_2("follow_up_within_day")
    public int followUpWithinDay;
    @b_2("cancelable_after_minutes")
    public int cancelableAfterMinutes;
    @b_2("prescription_uploaded_date")
    public String prescriptionUploadedDate;
    @b_2("is_cancelled")
    public boolean isCancelled;
    @b_2("is_called")
    public boolean isCalled;
    @b_2("is_special_fee")
    public boolean isSpecialFee;
    @b_2("add_to_membership_benefits")
    public int isBenefitMember;
    @b_2("reason_id")
    public int reasonId;
    @b_2("speciality_id")
    public int specialityId;
    @b_2("is_specialist")
    public int isSpecialist;
    @b_2("payment_id")
    public int paymentId;
    public int parentId;

    @b_2("visiting_call_service")
    public VisitingCallService visitingCallService;
    @b_2("prescription")
    public Prescription2 prescription;

    /**
     * This is Serializable only, not Parcelable, and the parcel methods below never write it.
     */
    public static final class Prescription2 implements Serializable {
        @b_2("id")
        public int id;
        @b_2("ref")
        public String ref;
        @b_2("has_drugs")
        public int hasDrugs;
        @b_2("has_investigations")
        public int hasInvestigations;

        @b_2("media")
        public Attachment media;
    }

    @b_2("attachments")
    public ArrayList<Attachment> attachments;

    public static final class Attachment implements Serializable {
        @b_2("id")
        public int id;
        @b_2("src")
        public String src;
        @b_2("type")
        public String type;
    }

    @b_2("patient")
    public ModelPatient patient;
    @b_2("doctor")
    public ModelDoctor doctor;
    @b_2("appointment")
    public Appointment appointment;

    public static final class Appointment implements Serializable {
        @b_2("id")
        public int id;
        @b_2("from_datetime")
        public String fromDatetime;
        @b_2("to_datetime")
        public String toDatetime;
        @b_2("status")
        public String status;
        @b_2("visiting_method")
        public String visitingMethod;
    }

    @b_2("patient_user_id")
    public int patientUserId;
    @b_2("earned_amount")
    public float earnedAmount;

    @b_2("review")
    public ModelReview review;

    public ModelVisit() {
    }

    /**
     * Transient, so Java serialization skips it. It is also absent from the parcel, so it is
     * always null on the receiving side.
     */
    public transient z.c_2[] attachmentFile;

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written by writeToParcel.
        return 0;
    }

    /**
     * The write order here must match the read order in ModelVisit(Parcel) exactly. Inserting,
     * removing or reordering one call shifts every later value. Only the scalar fields listed here
     * survive parcelling. patient, doctor, appointment, prescription, attachments, review,
     * visitingCallService, patientUserId and earnedAmount come back null or zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.doctorId);
        dest.writeInt(this.patientId);
        dest.writeInt(this.personId);
        dest.writeString(this.type);
        dest.writeFloat(this.fee);
        dest.writeString(this.cause);

        dest.writeString(this.dateOfBirth);
        dest.writeString(this.version);
        dest.writeString(this.symptoms);
        dest.writeString(this.reason);
        dest.writeString(this.doctorAssumption);
        dest.writeString(this.doctorNote);
        dest.writeInt(this.isSomeoneElse);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeInt(this.age);
        dest.writeInt(this.ageMonth);
        dest.writeString(this.weight);
        dest.writeString(this.gender);
        dest.writeString(this.relationship);
        dest.writeString(this.createdAt);
        dest.writeInt(this.cancelableWaitingTime);
        dest.writeInt(this.isPrescriptionUploaded);
        dest.writeString(this.photo);
        dest.writeString(this.visitingMethod);
        dest.writeInt(this.followUpWithinDay);
        dest.writeInt(this.cancelableAfterMinutes);
        dest.writeString(this.prescriptionUploadedDate);
        // Booleans travel as one byte, 1 or 0, and are decoded by the "!= 0" checks in the
        // constructor.
        dest.writeByte(this.isCancelled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCalled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpecialFee ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isBenefitMember);
        dest.writeInt(this.reasonId);
        dest.writeInt(this.specialityId);
        dest.writeInt(this.isSpecialist);
        dest.writeInt(this.paymentId);
        dest.writeInt(this.parentId);
    }

    /**
     * This reads in the same sequence writeToParcel writes. Keep the two methods in step.
     */
    public ModelVisit(Parcel in) {
        this.id = in.readInt();
        this.doctorId = in.readInt();
        this.patientId = in.readInt();
        this.personId = in.readInt();
        this.type = in.readString();
        this.fee = in.readFloat();
        this.cause = in.readString();

        this.dateOfBirth = in.readString();
        this.version = in.readString();
        this.symptoms = in.readString();
        this.reason = in.readString();
        this.doctorAssumption = in.readString();
        this.doctorNote = in.readString();
        this.isSomeoneElse = in.readInt();
        this.name = in.readString();
        this.status = in.readString();
        this.age = in.readInt();
        this.ageMonth = in.readInt();
        this.weight = in.readString();
        this.gender = in.readString();
        this.relationship = in.readString();
        this.createdAt = in.readString();
        this.cancelableWaitingTime = in.readInt();
        this.isPrescriptionUploaded = in.readInt();
        this.photo = in.readString();
        this.visitingMethod = in.readString();
        this.followUpWithinDay = in.readInt();
        this.cancelableAfterMinutes = in.readInt();
        this.prescriptionUploadedDate = in.readString();
        this.isCancelled = in.readByte() != 0;
        this.isCalled = in.readByte() != 0;
        this.isSpecialFee = in.readByte() != 0;
        this.isBenefitMember = in.readInt();
        this.reasonId = in.readInt();
        this.specialityId = in.readInt();
        this.isSpecialist = in.readInt();
        this.paymentId = in.readInt();
        this.parentId = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and the field must be named CREATOR.
     */
    public static final Parcelable.Creator<ModelVisit> CREATOR = new Parcelable.Creator<ModelVisit>() {
        @Override
        public ModelVisit createFromParcel(Parcel source) {
            return new ModelVisit(source);
        }

        @Override
        public ModelVisit[] newArray(int size) {
            return new ModelVisit[size];
        }
    };

}
