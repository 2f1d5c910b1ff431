// Stand-in for the string concatenation the Kotlin compiler emits for a string template ("$value$suffix"),
// under the name the app's code calls: appends both to the builder and returns its text.
package app.text;

public final class StringTemplate {
    private StringTemplate() {
    }

    public static String join(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
