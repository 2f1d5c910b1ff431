// Stand-in for the R8 enum helper under an obfuscated name: c(e) is the enum value's position (ordinal).
package t;

public final class g_2 {
    private g_2() {
    }

    public static int c(Enum<?> value) {
        return value.ordinal();
    }
}
