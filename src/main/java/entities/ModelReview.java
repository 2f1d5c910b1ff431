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

    /** Summary only: the number of ratings the average is taken over. */
    @SerializedName("total_rating")
    public String totalRating;

    /** Summary only: the share of ratings given with each number of stars. */
    @SerializedName("rating_percentages")
    public java.util.List<RatingPercentage> ratingPercentages;

    @Keep
    public static class RatingPercentage implements Serializable {
        @SerializedName("star")
        public int star;

        @SerializedName("percentage")
        public Integer percentage;
    }

    @Keep
    public static class Patient implements Serializable {
        @SerializedName("name")
        public String name;

        @SerializedName("profile_photo")
        public String imageUrl;
    }
}
