// R8 outline under an obfuscated name: b(sb, s, tag) logs sb with s appended through android.util.Log.d.
package androidx.core.app;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void b(StringBuilder sb, Object s, String tag) {
        Log.d(tag, sb.append(s).toString());
    }
}
