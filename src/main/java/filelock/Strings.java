/*
 * Joins the four strings in argument order into one new string.
 */
package filelock;

public final class Strings {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
