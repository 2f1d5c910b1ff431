/*
 * Appends a string, then a char, then another string, in that order.
 */
package filelock;

public final class StringBuilderUtils {
    public static void appendAll(StringBuilder sb, String a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }
}
