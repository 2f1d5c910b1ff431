/*
 * Gson-mapped model of an indication: prescription and client refs, name, description, a free
 * value, an int package flag and a list of package items. Five constructors each set a different
 * subset of fields, leaving the rest null, or 0 for isPackage. The value field has no constructor
 * parameter and is set only through setValue or JSON. isPackage and packageItems have no setters.
 * toString renders the object as JSON with nulls kept.
 */
package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@Keep
public class Indication implements Serializable {

    @SerializedName("prescription_ref")
    private String prescriptionRef;
    @SerializedName("ref")
    private String ref;
    @SerializedName("client_ref")
    private String clientRef;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("value")
    private String value;
    /**
     * The package flag is an int rather than a boolean. It is 0 whenever a constructor that does
     * not take it is used, or when the key is missing.
     */
    @SerializedName("is_package")
    private int isPackage;
    @SerializedName("package_items")
    private List<PackageIndicationItem> packageItems;

    /**
     * Sets only name; every ref, description and the package fields stay unset.
     */
    public Indication(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().toJson(this);
    }

    /**
     * Both this and the three-String constructor take only Strings. Here the first argument is the
     * prescription ref, while in the three-argument form it is the item's own ref.
     */
    public Indication(String prescriptionRef, String name) {
        this.prescriptionRef = prescriptionRef;
        this.name = name;
    }

    /**
     * The only constructor that sets packageItems; no setter exists for it or for isPackage.
     */
    public Indication(String prescriptionRef, String ref, String clientRef, String name, String description, int isPackage, List<PackageIndicationItem> packageItems) {
        this.prescriptionRef = prescriptionRef;
        this.ref = ref;
        this.clientRef = clientRef;
        this.name = name;
        this.description = description;
        this.isPackage = isPackage;
        this.packageItems = packageItems;
    }

    /**
     * Builds an item keyed by clientRef with no server ref, which stays null until setRef or JSON
     * supplies it.
     */
    public Indication(String prescriptionRef, String clientRef, String name, int isPackage) {
        this.prescriptionRef = prescriptionRef;
        this.clientRef = clientRef;
        this.name = name;
        this.isPackage = isPackage;
    }

    /**
     * The first argument goes to ref, not prescriptionRef, which stays null.
     */
    public Indication(String ref, String name, String description) {
        this.ref = ref;
        this.name = name;
        this.description = description;
    }

    public String getClientRef() {
        return clientRef;
    }

    public String getDescription() {
        return description;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public String getName() {
        return name;
    }

    public List<PackageIndicationItem> getPackageItems() {
        return packageItems;
    }

    public String getPrescriptionRef() {
        return prescriptionRef;
    }

    public String getRef() {
        return ref;
    }

    /**
     * Non-null only after setValue or JSON input, since no constructor sets it.
     */
    public String getValue() {
        return value;
    }

    public void setClientRef(String clientRef) {
        this.clientRef = clientRef;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrescriptionRef(String prescriptionRef) {
        this.prescriptionRef = prescriptionRef;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
