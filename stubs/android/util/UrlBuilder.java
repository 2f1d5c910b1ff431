// R8 outline under an invented name: concat(a, b) is a + b.
package util;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String concat(String a, Object b) {
        return a + b;
    }
}
