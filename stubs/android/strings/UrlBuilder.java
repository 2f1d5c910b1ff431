// R8 outline under an invented name: build(sb, x, s) is sb.append(x).append(s).toString().
package strings;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(StringBuilder sb, Object x, String s) {
        return sb.append(x).append(s).toString();
    }
}
