// Stand-in for an R8 outline of a string concatenation under the name the decompiled code uses: build(a, b, c) is a + b + c.
package s;

public final class DatePatternBuilder {
    private DatePatternBuilder() {
    }

    public static String build(String first, String second, String third) {
        return first + second + third;
    }
}
