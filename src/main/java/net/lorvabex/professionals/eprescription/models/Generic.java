package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The generic (active substance) of a drug: its ref and name.
 */
@Keep
public class Generic {
    @SerializedName("ref")
    private String ref;
    @SerializedName("name")
    private String name;

    public String getRef() {
        return ref;
    }

    public String getName() {
        return name;
    }
}
