// Stand-in for kotlin.text.StringsKt.startsWith under the name the decompiled code uses; it hands on to it.
package strings;

import kotlin.text.StringsKt;

public final class StringPrefixUtils {
    private StringPrefixUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
