/*
 * Wraps a non-empty string id and, on API 29 or newer, the matching platform LocusId. Equality and
 * the hash code depend only on the id string, so two wrappers built from the same string are equal
 * on any API level. toString shows only the id's length; for "abc" it gives
 * "LocusIdCompat[3_chars]".
 */
package compat;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String id;
    public final LocusId locusId;

    /**
     * Holds the only calls into android.content.LocusId, which exists from API 29. They are
     * reached only after the constructor's SDK check.
     */
    public static final class LocusIdHelper {
        public static LocusId create(String str) {
            return new LocusId(str);
        }

        public static String getId(LocusId locusId) {
            return locusId.getId();
        }
    }

    public LocusIdCompat(String str) {
        // TextUtils.isEmpty is true for both null and "", so either one reaches the
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(str)) {
            this.id = str;
            if (Build.VERSION.SDK_INT >= 29) {
                this.locusId = LocusIdHelper.create(str);
                return;
            } else {
                // Below API 29 no platform object can be made, so locusId stays null and only the
                // string is kept.
                this.locusId = null;
                return;
            }
        }
        throw new IllegalArgumentException("id cannot be empty");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocusIdCompat.class != obj.getClass()) {
            return false;
        }
        LocusIdCompat locusIdCompat = (LocusIdCompat) obj;
        String str = this.id;
        if (str == null) {
            return locusIdCompat.id == null;
        }
        return str.equals(locusIdCompat.id);
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Uses only id, matching equals, so equal objects give equal hash codes; a null id would
        // hash to 31.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocusIdCompat[");
        sb.append(this.id.length() + "_chars");
        sb.append("]");
        return sb.toString();
    }
}
