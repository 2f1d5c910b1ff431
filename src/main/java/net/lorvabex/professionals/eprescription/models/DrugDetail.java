/*
 * Gson-mapped model of a drug's full details: identity, generic, strength, company, pack, price
 * and dosage form. It also carries three lists of ValueSelection options for frequencies,
 * instructions and comments. @Keep stops shrinking from renaming the fields the annotations map.
 * Every field is set by one all-argument constructor or by its own setter, and toString renders
 * the object as JSON with nulls kept.
 */
package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@Keep
public class DrugDetail implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("ref")
    private String ref;
    @SerializedName("name")
    private String name;
    @SerializedName("generic")
    private Generic generic;
    @SerializedName("strength")
    private String strength;
    @SerializedName("company")
    private String company;
    @SerializedName("pack")
    private String pack;
    /**
     * price is a boxed Double, so it is null when the key is absent; unboxing it to double would
     * then throw a NullPointerException.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("dosage_form")
    private DosageForm dosageForm;
    /**
     * The three option lists stay null when their keys are missing from the JSON, so callers must
     * check for null before iterating.
     */
    @SerializedName("frequencies")
    private List<ValueSelection> frequencies = null;
    @SerializedName("instructions")
    private List<ValueSelection> instructions = null;
    @SerializedName("comments")
    private List<ValueSelection> comments = null;


    /**
     * Here dosageForm comes after price and generic comes fourth. Medicine's constructor takes
     * dosageForm before generic, so arguments copied between the two must be reordered.
     */
    public DrugDetail(String type, String ref, String name, Generic generic, String strength, String company, String pack, Double price, DosageForm dosageForm, List<ValueSelection> frequencies, List<ValueSelection> instructions, List<ValueSelection> comments) {
        this.type = type;
        this.ref = ref;
        this.name = name;
        this.generic = generic;
        this.strength = strength;
        this.company = company;
        this.pack = pack;
        this.price = price;
        this.dosageForm = dosageForm;
        this.frequencies = frequencies;
        this.instructions = instructions;
        this.comments = comments;
    }

    /**
     * serializeNulls writes absent fields as JSON nulls, so a detail with no price yields
     * "price":null. Nested Generic, DosageForm and ValueSelection values are written by the same
     * Gson call, not through their own toString.
     */
    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().toJson(this);
    }

    public List<ValueSelection> getComments() {
        return comments;
    }

    public String getCompany() {
        return company;
    }

    public DosageForm getDosageForm() {
        return dosageForm;
    }

    public List<ValueSelection> getFrequencies() {
        return frequencies;
    }

    public Generic getGeneric() {
        return generic;
    }

    public List<ValueSelection> getInstructions() {
        return instructions;
    }

    public String getName() {
        return name;
    }

    public String getPack() {
        return pack;
    }

    /**
     * May return null; see the note on the field.
     */
    public Double getPrice() {
        return price;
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

    public void setComments(List<ValueSelection> comments) {
        this.comments = comments;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDosageForm(DosageForm dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setFrequencies(List<ValueSelection> frequencies) {
        this.frequencies = frequencies;
    }

    public void setGeneric(Generic generic) {
        this.generic = generic;
    }

    public void setInstructions(List<ValueSelection> instructions) {
        this.instructions = instructions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPrice(Double price) {
        this.price = price;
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
