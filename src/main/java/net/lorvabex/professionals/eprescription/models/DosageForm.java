package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import i9.j_2;

import j9.b_2;

import java.io.Serializable;

/**
 * Model for a dosage form, read from and written to JSON using the keys in the field annotations.
 */
@Keep
public class DosageForm implements Serializable {

    @b_2("ref")
    private String ref;
    @b_2("name")
    private String name;
    @b_2("short_name")
    private String shortName;
    @b_2("icon_url")
    private String iconUrl;

    /**
     * Ref is left null here and set later through seRef.
     */
    public DosageForm(String name, String shortName, String iconUrl) {
        this.name = name;
        this.shortName = shortName;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        // toString builds a fresh builder each call and sets flag g before creating the
        // serializer.
        j_2 gsonBuilder = new j_2();
        gsonBuilder.g = true;
        return gsonBuilder.a().h(this);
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
