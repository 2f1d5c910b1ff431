/*
 * Gson-mapped model of one prescribed drug line: drug and dosage-form refs, own and prescription
 * refs, plus the comment, duration, frequency, instruction and strength text. A transient Medicine
 * can be attached for display without being written to JSON. With no declared constructor, the
 * implicit no-argument constructor is what Gson uses. PrescriptionResponseHandler maps each drug
 * entry into this type and then overrides prescriptionRef.
 */
package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class Rx implements Serializable {

    /**
     * transient excludes medicine from Gson output, toString and Java serialization. After parsing
     * or deserialization it is null until setMedicine is called.
     */
    private transient Medicine medicine;

    @SerializedName("type")
    private String type;
    @SerializedName("version")
    private String version;
    @SerializedName("drug_ref")
    private String drugRef;
    @SerializedName("dosage_form_ref")
    private String dosageFormRef;
    @SerializedName("ref")
    private String ref;
    @SerializedName("prescription_ref")
    private String prescriptionRef;
    @SerializedName("comment")
    private String comment;
    /**
     * Duration and its type are kept as separate strings; no numeric parsing happens in this
     * class.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("duration_type")
    private String durationType;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("instruction")
    private String instruction;
    @SerializedName("strength")
    private String strength;

    /**
     * The JSON includes every mapped field, with nulls kept, but never the transient medicine.
     */
    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().toJson(this);
    }

    public String getComment() {
        return comment;
    }

    public String getDosageFormRef() {
        return dosageFormRef;
    }

    public String getDrugRef() {
        return drugRef;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationType() {
        return durationType;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * Returns null unless setMedicine was called on this instance, since neither JSON nor Java
     * deserialization restores it.
     */
    public Medicine getMedicine() {
        return medicine;
    }

    public String getPrescriptionRef() {
        return prescriptionRef;
    }

    public String getRef() {
        return ref;
    }

    public String getStrength() {
        return strength;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDosageFormRef(String dosageFormRef) {
        this.dosageFormRef = dosageFormRef;
    }

    public void setDrugRef(String drugRef) {
        this.drugRef = drugRef;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
    }

    /**
     * The response handler calls this after parsing so each Rx carries the fragment's prescription
     * ref, whatever the JSON held.
     */
    public void setPrescriptionRef(String prescriptionRef) {
        this.prescriptionRef = prescriptionRef;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
