// Stand-in for kotlin.text.StringsKt (trim, and indexOf with its default-argument mask: bit 1 = startIndex left out, bit 2 = ignoreCase left out) under the name the decompiled code uses; each member hands on to it.
package strings;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
