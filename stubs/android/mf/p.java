// Stand-in for Kotlin's kotlin.text.StringsKt under an obfuscated name: V0 is trim, P0 split (no limit), handed on to StringsKt.
package mf;

import java.util.List;

import kotlin.text.StringsKt;

public final class p {
    private p() {
    }

    public static CharSequence V0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> P0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
