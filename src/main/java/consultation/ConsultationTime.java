/*
 * Holds a consultation's days and times as two non-null strings and lets Android pass it between
 * components as a Parcelable. writeToParcel writes days then times, and the nested Creator reads
 * them back in that same order into a new instance. Equality and hashing both use the two strings,
 * so instances with the same text match as map keys.
 */
package consultation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultationTime implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<ConsultationTime> CREATOR = new Creator();

    public String days;

    public String times;

    // constructor
    public ConsultationTime(String days, String times) {
        // A null argument throws here, including a null string read back from a Parcel in
        // createFromParcel.
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(times, "times");

        this.days = days;
        this.times = times;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConsultationTime(days=").append(days).append(", times=").append(times).append(')').toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsultationTime)) {
            return false;
        }

        ConsultationTime consultationTime = (ConsultationTime) other;
        if (!Intrinsics.areEqual(days, consultationTime.days)) return false;

        if (!Intrinsics.areEqual(times, consultationTime.times)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as days*31 + times. For example, hashes of 2 and 5 give 2*31 + 5 = 67, and
        // overflow wraps.
        return times.hashCode() + (days.hashCode() * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order must match createFromParcel, which reads days first.
        parcel.writeString(days);
        parcel.writeString(times);

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new ConsultationTime(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConsultationTime[size];
        }
    }
}
