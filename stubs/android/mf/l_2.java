// Stand-in for Kotlin's kotlin.text.StringsKt under an obfuscated name: p0 is equals(other, ignoreCase), handed on to StringsKt.
package mf;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean p0(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
