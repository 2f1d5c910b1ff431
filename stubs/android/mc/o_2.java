// Stand-in for kotlin.Unit under an obfuscated name: a is kotlin.Unit.INSTANCE.
package mc;

import kotlin.Unit;

public final class o_2 {
    public static final Unit a = Unit.INSTANCE;

    private o_2() {
    }
}
