/*
 * Holds one visit as the server's JSON describes it, with Gson matching each field to its
 * @SerializedName key, and lets it pass between Android components either as Parcelable or as
 * Serializable. The nested Prescription2, PrescriptionFile, Attachment and Appointment types hold
 * the visit's prescription, files and booking. The Parcel path carries only the flat numeric,
 * string and boolean fields, so any object, list or multipart field comes back null from a parcel.
 * writeToParcel and the Parcel constructor must keep the same field order and the same read and
 * write types.
 */
package net.lorvabex.professionals.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import okhttp3.MultipartBody;

import entities.ModelReview;
import calls.VisitingCallService;

/**
 * Keep stops code shrinking from stripping or renaming this class, which Gson's reflection and the
 * CREATOR lookup during unparcelling both need.
 */
@Keep
public class ModelVisit implements Serializable, Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("doctor_id")
    public int doctorId;
    @SerializedName("patient_id")
    public int patientId;
    @SerializedName("patient_person_id")
    public int personId;
    @SerializedName("type")
    public String type;
    @SerializedName("fee")
    public float fee;
    @SerializedName("cause")
    public String cause;
    @SerializedName("dob")
    public String dateOfBirth;
    @SerializedName("version")
    public String version;
    @SerializedName("symptoms")
    public String symptoms;
    @SerializedName("reason")
    public String reason;
    @SerializedName("doctor_assumptions")
    public String doctorAssumption;
    @SerializedName("doctor_note")
    public String doctorNote;
    @SerializedName("is_patient_someone_else")
    public int isSomeoneElse;
    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public String status;
    @SerializedName("age")
    public int age;
    @SerializedName("age_month")
    public int ageMonth; // in-json its "age_month":1, while in this model it says "ageMonth" :/
    @SerializedName("weight")
    public String weight;
    @SerializedName("gender")
    public String gender;
    @SerializedName("relationship")
    public String relationship;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("cancelable_waiting_time")
    public int cancelableWaitingTime;
    @SerializedName("is_prescription_uploaded")
    public int isPrescriptionUploaded;
    @SerializedName("profile_photo")
    public String photo;
    @SerializedName("visiting_method")
    public String visitingMethod;
    @SerializedName("follow_up_within_day")
    public int followUpWithinDay;
    @SerializedName("cancelable_after_minutes")
    public int cancelableAfterMinutes;
    @SerializedName("prescription_uploaded_date")
    public String prescriptionUploadedDate;
    @SerializedName("is_cancelled")
    public boolean isCancelled;
    @SerializedName("is_called")
    public boolean isCalled;
    @SerializedName("is_special_fee")
    public boolean isSpecialFee;
    @SerializedName("add_to_membership_benefits")
    public int isBenefitMember;
    @SerializedName("reason_id")
    public int reasonId;
    @SerializedName("speciality_id")
    public int specialityId;
    @SerializedName("is_specialist")
    public int isSpecialist;
    @SerializedName("payment_id")
    public int paymentId;
    public int parentId;

    /**
     * None of the object-typed fields from here down are written by writeToParcel, so a visit
     * rebuilt from a Parcel has them null.
     */
    @SerializedName("visiting_call_service")
    public VisitingCallService visitingCallService;
    @SerializedName("prescription")
    public Prescription2 prescription;

    /**
     * Serializable but not Parcelable, so it survives Java serialization of the visit but not the
     * Parcel round trip.
     */
    public static final class Prescription2 implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("ref")
        public String ref;
        @SerializedName("has_drugs")
        public int hasDrugs;
        @SerializedName("has_investigations")
        public int hasInvestigations;

        /**
         * Reuses the Attachment type, so the screen-set fields on Attachment exist here too but
         * stay at their defaults unless a screen sets them.
         */
        @SerializedName("media")
        public Attachment media;
        @SerializedName("invoice")
        public String invoice;
        /** The e-prescription saved but not yet submitted for this visit; null when there is none. */
        @SerializedName("draft")
        public Object draft;
        /** The prescription's file as the latest-prescription call gives it. */
        @SerializedName("file")
        public PrescriptionFile file;
    }

    /**
     * Name, extension and url are kept apart as the server sends them; nothing here joins them
     * into a file name.
     */
    public static final class PrescriptionFile implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("extension")
        public String extension;
        @SerializedName("url")
        public String url;
    }

    @SerializedName("attachments")
    public ArrayList<Attachment> attachments;

    /**
     * id, src and type come from JSON, and the other fields are filled by the screens; all but the
     * transient isPdf are carried along when the visit is Java-serialized.
     */
    public static final class Attachment implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("src")
        public String src;
        @SerializedName("type")
        public String type;
        /** Set by the screens, not sent by the server: the name a PDF row shows and is saved under,
         * its download address, the caption the viewer shows, and whether the viewer opens it for
         * preview only. */
        public String name;
        public String url;
        public String label;
        public boolean isPreview;
        /** Set by the screens: true when the viewer shows it as a prescription rather than a patient file. */
        public boolean isPrescription;

        /** Set for a chat attachment shown in the PDF list (not read from the server). */
        public transient boolean isPdf;
    }

    @SerializedName("patient")
    public ModelPatient patient;
    @SerializedName("doctor")
    public ModelDoctor doctor;
    @SerializedName("appointment")
    public Appointment appointment;

    /**
     * The from and to times are kept as the server's strings; nothing in this class parses or
     * compares them.
     */
    public static final class Appointment implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("from_datetime")
        public String fromDatetime;
        @SerializedName("to_datetime")
        public String toDatetime;
        @SerializedName("status")
        public String status;
        @SerializedName("visiting_method")
        public String visitingMethod;
    }

    /**
     * Neither field is in writeToParcel, so after a Parcel round trip patientUserId is 0 and
     * earnedAmount is 0.0f.
     */
    @SerializedName("patient_user_id")
    public int patientUserId;
    @SerializedName("earned_amount")
    public float earnedAmount;

    @SerializedName("review")
    public ModelReview review;

    /**
     * Gson uses this constructor when it is present, so any key missing from the JSON leaves the
     * field at its Java default, such as 0, false or null.
     */
    public ModelVisit() {
    }

    /**
     * Multipart parts built for an upload; being transient, they are skipped by Java serialization
     * and by Gson's default settings, and they are not parcelled either.
     */
    public transient MultipartBody.Part[] attachmentFile;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor; adding, removing or
        // reordering a field here without the same change there shifts every later read.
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
        // Parcel in this form has no boolean writer, so true becomes byte 1 and false byte 0.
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

    public ModelVisit(Parcel in) {
        // Reads must mirror writeToParcel exactly, for example id, then doctorId, then patientId,
        // with readFloat for fee where a float was written.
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
        // Any non-zero byte reads back as true, matching the 1 written for true.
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
     * Android finds this through reflection by its exact name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<ModelVisit> CREATOR = new Parcelable.Creator<ModelVisit>() {
        @Override
        public ModelVisit createFromParcel(Parcel source) {
            return new ModelVisit(source);
        }

        @Override
        public ModelVisit[] newArray(int size) {
            // Returns an array of nulls; the framework fills it by calling createFromParcel for
            // each slot.
            return new ModelVisit[size];
        }
    };

}
