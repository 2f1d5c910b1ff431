/*
 * Gson-mapped model with a date string and two nullable Integer values read from the
 * default_home_after_date and default_home_before_date keys, compared by value. The date stays a
 * raw string; nothing here parses it or relates it to the two Integers.
 */
package api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultHome {
    /**
     * Kept as received from JSON; no format is enforced.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("default_home_after_date")
    private Integer defaultHomeAfterDate;
    @SerializedName("default_home_before_date")
    private Integer defaultHomeBeforeDate;

    /**
     * All three arguments may be null.
     */
    public DefaultHome(String date, Integer defaultHomeAfterDate, Integer defaultHomeBeforeDate) {
        this.date = date;
        this.defaultHomeAfterDate = defaultHomeAfterDate;
        this.defaultHomeBeforeDate = defaultHomeBeforeDate;
    }

    /**
     * Compares date, then the after value, then the before value, each null-aware.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultHome)) {
            return false;
        }
        DefaultHome defaultHome = (DefaultHome) obj;
        if (!Intrinsics.areEqual(this.date, defaultHome.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultHomeAfterDate, defaultHome.defaultHomeAfterDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultHomeBeforeDate, defaultHome.defaultHomeBeforeDate)) {
            return false;
        }
        return true;
    }

    public final String getDate() {
        return this.date;
    }

    public final Integer getDefaultHomeAfterDate() {
        return this.defaultHomeAfterDate;
    }

    public final Integer getDefaultHomeBeforeDate() {
        return this.defaultHomeBeforeDate;
    }

    /**
     * Folds the fields in declaration order: ((date * 31) + after) * 31 + before, with null giving
     * 0. Example: null date, after 1, before 2 gives (0 + 1) * 31 + 2 = 33.
     */
    public final int hashCode() {
        String date = this.date;
        int beforeDateHash = 0;
        int dateHash = (date == null ? 0 : date.hashCode()) * 31;
        Integer defaultHomeAfterDate = this.defaultHomeAfterDate;
        int afterDateHash = (dateHash + (defaultHomeAfterDate == null ? 0 : defaultHomeAfterDate.hashCode())) * 31;
        Integer defaultHomeBeforeDate = this.defaultHomeBeforeDate;
        if (defaultHomeBeforeDate != null) {
            beforeDateHash = defaultHomeBeforeDate.hashCode();
        }
        return afterDateHash + beforeDateHash;
    }

    /**
     * Prints each field, null included, in declaration order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultHome(date=");
        sb.append(this.date);
        sb.append(", defaultHomeAfterDate=");
        sb.append(this.defaultHomeAfterDate);
        sb.append(", defaultHomeBeforeDate=");
        sb.append(this.defaultHomeBeforeDate);
        sb.append(')');
        return sb.toString();
    }
}
