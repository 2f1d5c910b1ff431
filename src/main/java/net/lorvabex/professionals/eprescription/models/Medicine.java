package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import i9.j_2;

import j9.b_2;

import java.io.Serializable;

/**
 * Medicine model; argument order of the constructor differs from field order (dosage form before
 * generic), so pass arguments by parameter, not by field listing.
 */
@Keep
public class Medicine implements Serializable {

    @b_2("type")
    private String type;
    @b_2("ref")
    private String ref;
    @b_2("name")
    private String name;
    @b_2("generic")
    private Generic generic;
    @b_2("dosage_form")
    private DosageForm dosageForm;
    @b_2("strength")
    private String strength;
    @b_2("company")
    private String company;

    /**
     * Argument order is dosage form then generic, the reverse of the field declarations.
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

    @Override
    public String toString() {
        // Fresh builder per call; toString emits every field through the annotation names.
        j_2 gsonBuilder = new j_2();
        gsonBuilder.g = true;
        return gsonBuilder.a().h(this);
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
