/*
 * Gson-mapped model of a dosage form with ref, name, short_name and icon_url keys. @Keep stops
 * shrinking from stripping or renaming it, which the reflection-based mapping needs. The
 * constructor leaves ref null; it is set only by JSON or by seRef. toString renders the object as
 * JSON with null fields kept.
 */
package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class DosageForm implements Serializable {

    @SerializedName("ref")
    private String ref;
    @SerializedName("name")
    private String name;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * ref is not a parameter here, so objects built this way have a null ref until seRef is
     * called.
     */
    public DosageForm(String name, String shortName, String iconUrl) {
        this.name = name;
        this.shortName = shortName;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        // toString builds a fresh builder each call and turns on serializeNulls before creating the
        // serializer.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().toJson(this);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getRef() {
        return ref;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The setter for ref is named seRef, so a search for setRef on this class finds nothing.
     */
    public void seRef(String ref) {
        this.ref = ref;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
