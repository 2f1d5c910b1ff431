/*
 * Gson-mapped response model holding a nullable doctor count (item_count) and minimum rating
 * (minimum_rating), with value equality over both fields.
 */
package api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableDoctors {
    @SerializedName("item_count")
    private Integer itemCount;
    @SerializedName("minimum_rating")
    private Double minimumRating;

    /**
     * Both arguments may be null; no range checks are made.
     */
    public AvailableDoctors(Integer itemCount, Double minimumRating) {
        this.itemCount = itemCount;
        this.minimumRating = minimumRating;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal, so two empty instances are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableDoctors)) {
            return false;
        }
        AvailableDoctors availableDoctors = (AvailableDoctors) obj;
        if (!Intrinsics.areEqual(this.itemCount, availableDoctors.itemCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minimumRating, availableDoctors.minimumRating)) {
            return false;
        }
        return true;
    }

    public final Integer getItemCount() {
        return this.itemCount;
    }

    public final Double getMinimumRating() {
        return this.minimumRating;
    }

    /**
     * Result is itemCount hash times 31 plus the rating hash, with null giving 0; itemCount 3 and
     * a null rating give 3 * 31 = 93.
     */
    public final int hashCode() {
        int ratingHash = 0;
        Integer itemCount = this.itemCount;
        int itemCountHash = (itemCount == null ? 0 : itemCount.hashCode()) * 31;
        Double minimumRating = this.minimumRating;
        if (minimumRating != null) {
            ratingHash = minimumRating.hashCode();
        }
        return itemCountHash + ratingHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AvailableDoctors(itemCount=");
        sb.append(this.itemCount);
        sb.append(", minimumRating=");
        sb.append(this.minimumRating);
        sb.append(')');
        return sb.toString();
    }
}
