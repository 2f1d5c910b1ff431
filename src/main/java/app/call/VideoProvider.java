/*
 * Enum of the two video call backends, which can travel inside a Parcel. writeToParcel stores only
 * the constant's name, and CREATOR turns that string back into a constant with valueOf, so both
 * sides must share the same constant names.
 */
package app.call;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoProvider implements Parcelable {
    AGORA,
    CHIME;

    public static final Parcelable.Creator<VideoProvider> CREATOR = new VideoProviderCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }

    public static final class VideoProviderCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException when the string matches no constant and
            // NullPointerException when it is null.
            return VideoProvider.valueOf(parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new VideoProvider[i];
        }
    }
}
