// Stand-in for kotlin.text's internal ScreenFloatValueRegEx under the name the decompiled code uses: a.a(s) tells whether s reads as a floating-point number, handed on to StringsKt.toDoubleOrNull.
package mf;

import kotlin.text.StringsKt;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    public boolean a(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
