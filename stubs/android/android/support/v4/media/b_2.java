// R8 outline under an obfuscated name: a(s) is new java.lang.StringBuilder(s).
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
