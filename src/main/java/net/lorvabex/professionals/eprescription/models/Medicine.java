/*
 * Gson-mapped model of a medicine with type, ref, name, generic, dosage form, strength and
 * company. @Keep stops shrinking from renaming the mapped fields. One all-argument constructor
 * sets every field, each field has a getter and setter, and toString renders the object as JSON
 * including nulls. Rx holds a Medicine in a transient field, so instances attached there are not
 * written to JSON.
 */
package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class Medicine implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("ref")
    private String ref;
    @SerializedName("name")
    private String name;
    @SerializedName("generic")
    private Generic generic;
    @SerializedName("dosage_form")
    private DosageForm dosageForm;
    @SerializedName("strength")
    private String strength;
    @SerializedName("company")
    private String company;

    /**
     * The parameter order puts dosageForm before generic, unlike DrugDetail's constructor, which
     * has generic fourth and dosageForm ninth. Swapping them compiles only if the types match, and
     * here they do not.
     */
    public Medicine(String type, String ref, String name, DosageForm dosageForm, Generic generic, String strength, String company) {
        this.type = type;
        this.ref = ref;
        this.name = name;
        this.generic = generic;
        this.dosageForm = dosageForm;
        this.strength = strength;
        this.company = company;
    }

    /**
     * serializeNulls keeps null fields, so a medicine without company prints "company":null.
     * Nested DosageForm and Generic are written by the same Gson call.
     */
    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().toJson(this);
    }

    public String getCompany() {
        return company;
    }

    public DosageForm getDosageForm() {
        return dosageForm;
    }

    public Generic getGeneric() {
        return generic;
    }

    public String getName() {
        return name;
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

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDosageForm(DosageForm dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setGeneric(Generic generic) {
        this.generic = generic;
    }

    public void setName(String name) {
        this.name = name;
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
}
