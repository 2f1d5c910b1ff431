package entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a doctor's work experience: organisation, designation, department, the from/to
 * dates (to is empty while currently working) and the length in months.
 */
@Keep
public class PrescriptionModel implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("organization_name")
    public String hospitalName;

    @SerializedName("designation")
    public String designation;

    @SerializedName("department")
    public String department;

    @SerializedName("from")
    public String fromDate;

    @SerializedName("to")
    public String toDate;

    @SerializedName("currently_working")
    public boolean currentlyWorking;

    @SerializedName("duration_months")
    public int durationMonths;
}
