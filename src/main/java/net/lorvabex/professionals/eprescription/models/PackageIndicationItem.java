package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One test inside an investigation package (Indication.packageItems), listed by name.
 */
@Keep
public class PackageIndicationItem {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
