/*
 * Gson-mapped option with a string value and a pre_selected flag, used for DrugDetail's option
 * lists.
 */
package net.lorvabex.professionals.eprescription.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@Keep
public class ValueSelection implements Serializable {
    @SerializedName("value")
    private String value;
    @SerializedName("pre_selected")
    private boolean preSelected;

    public ValueSelection(String value, boolean preSelected) {
        this.value = value;
        this.preSelected = preSelected;
    }

    public String getValue() {
        return value;
    }

    /**
     * preSelected has no setter; it is fixed by the constructor or by JSON, and false when the key
     * is missing.
     */
    public boolean isPreSelected() {
        return preSelected;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
