package entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A review: a doctor's rating summary (avgRating, totalReviews) or one patient's review (patient,
 * rating, createdAt, description). Serializable so review lists can be parcelled.
 */
@Keep
public class ModelReview implements Serializable {
    @SerializedName("avg_rating")
    public String avgRating;

    @SerializedName("total_reviews")
    public String totalReviews;

    @SerializedName("rating")
    public String rating;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("description")
    public String description;

    @SerializedName("patient")
    public Patient patient;

    @Keep
    public static class Patient implements Serializable {
        @SerializedName("name")
        public String name;

        @SerializedName("profile_photo")
        public String imageUrl;
    }
}
