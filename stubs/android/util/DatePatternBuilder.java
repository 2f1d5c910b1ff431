// Stand-in for an R8 outline of a string concatenation under the name the decompiled code uses: concat(a, b, c) is a + b + c.
package util;

public final class DatePatternBuilder {
    private DatePatternBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
