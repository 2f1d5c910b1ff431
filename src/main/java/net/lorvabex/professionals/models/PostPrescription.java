/*
 * Carries what a screen needs about a prescription that has just been posted: the doctor, the
 * visit, the patient, the prescription text and reference, and flags for the follow-up steps. One
 * constructor sets every field, and the class implements Serializable so it can be passed whole
 * between components.
 */
package net.lorvabex.professionals.models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PostPrescription implements Serializable {

    public int doctorId;
    public int visitId;
    public int patientId;
    public String doctorName;
    public String doctorPhoto;
    public String prescription;
    public String prescriptionRef;
    public boolean isOrderPlaced;
    public boolean isReminderSet;
    public boolean isDiagnosticSet;
    public int hasDrugs;
    public int hasInvestigations;

    public String patientName;
    public String patientGender;
    public String patientAge;
    public String patientAgeMonth;

    public String doctorProfession;

    /**
     * The flag parameters run isDiagnosticSet, isReminderSet, isOrderPlaced, the reverse of the
     * field order above, and all three are booleans, so a call that follows the field order
     * compiles but sets the wrong flags. Ages come in as strings here, while ModelVisit stores
     * them as ints.
     */
    public PostPrescription(int doctorId, int visitId, int patientId, String doctorName, String doctorPhoto,
                            String prescription, String prescriptionRef,
                            boolean isDiagnosticSet, boolean isReminderSet, boolean isOrderPlaced,
                            int hasDrugs, int hasInvestigations,
                            String patientName, String patientGender,
                            String patientAge, String patientAgeMonth,
                            String doctorProfession) {
        this.doctorId = doctorId;
        this.visitId = visitId;
        this.patientId = patientId;
        this.doctorName = doctorName;
        this.doctorPhoto = doctorPhoto;
        this.prescription = prescription;
        this.prescriptionRef = prescriptionRef;
        this.isDiagnosticSet = isDiagnosticSet;
        this.isReminderSet = isReminderSet;
        this.isOrderPlaced = isOrderPlaced;
        this.hasDrugs = hasDrugs;
        this.hasInvestigations = hasInvestigations;
        this.patientName = patientName;
        this.patientGender = patientGender;
        this.patientAge = patientAge;
        this.patientAgeMonth = patientAgeMonth;
        this.doctorProfession = doctorProfession;
    }
}
