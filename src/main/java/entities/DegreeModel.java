package entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import net.lorvabex.professionals.models.fields.Country;

/**
 * One academic degree of a doctor: the degree and subject, the institute (as typed and as the
 * listed institute), country, speciality, passing year, duration in years, and the review status
 * and remark.
 */
@Keep
public class DegreeModel implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("degree")
    public String degree;

    @SerializedName("subject")
    public String subject;

    @SerializedName("institute")
    public String institute;

    @SerializedName("institute_model")
    public Institute instituteModel;

    @SerializedName("country")
    public Country country;

    @SerializedName("speciality")
    public Specialty specialty;

    @SerializedName("passing_year")
    public int passingYear = -1;

    @SerializedName("duration")
    public int duration;

    @SerializedName("status")
    public Status status;

    @SerializedName("remark")
    public Remark remark;

    /** The institute as the doctor typed it, under the name the degree form reads it by. */
    public String getInstitutionName() {
        return institute;
    }

    @Keep
    public static class Institute implements Serializable {
        @SerializedName("name")
        public String name;
    }

    @Keep
    public static class Specialty implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;
    }

    @Keep
    public static class Status implements Serializable {
        @SerializedName("label")
        public String label;
    }

    @Keep
    public static class Remark implements Serializable {
        @SerializedName("text")
        public String text;
    }
}
