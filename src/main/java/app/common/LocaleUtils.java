/*
 * Converts locale-dependent text between Bengali and English forms. It handles ASCII and Bengali
 * digits in both directions, maps Bengali month and gender words to English, and maps English
 * weekday abbreviations to Bengali. Digit conversion runs ten regex replacements in sequence, one
 * per digit. The month and weekday mappings are exact-match switches that return unmatched input
 * unchanged, while the gender mapping falls back to Female. The class also holds coroutine
 * helpers: two sentinel symbols, a buffering helper that either returns a state flow as is or
 * fuses it, a brace-placeholder formatter, and a factory that wraps a value in a mutable state
 * flow.
 */
package app.common;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleUtils {
    /**
     * Replaces every ASCII digit with the Bengali digit of the same value and leaves all other
     * characters alone, so "Room 2024" becomes "Room ২০২৪". The ten passes can run in any order
     * because no replacement is an ASCII digit that a later pattern could match again. Each
     * pattern is compiled anew on every call, and a null argument is rejected before any work.
     */
    public static final String toBengaliDigits(String str) {
        Intrinsics.checkNotNullParameter(str, "original");
        Pattern compile = Pattern.compile("0");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String replaceAll = compile.matcher(str).replaceAll("০");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile2 = Pattern.compile("1");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("১");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile3 = Pattern.compile("2");
        Intrinsics.checkNotNullExpressionValue(compile3, "compile(pattern)");
        String replaceAll3 = compile3.matcher(replaceAll2).replaceAll("২");
        Intrinsics.checkNotNullExpressionValue(replaceAll3, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile4 = Pattern.compile("3");
        Intrinsics.checkNotNullExpressionValue(compile4, "compile(pattern)");
        String replaceAll4 = compile4.matcher(replaceAll3).replaceAll("৩");
        Intrinsics.checkNotNullExpressionValue(replaceAll4, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile5 = Pattern.compile("4");
        Intrinsics.checkNotNullExpressionValue(compile5, "compile(pattern)");
        String replaceAll5 = compile5.matcher(replaceAll4).replaceAll("৪");
        Intrinsics.checkNotNullExpressionValue(replaceAll5, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile6 = Pattern.compile("5");
        Intrinsics.checkNotNullExpressionValue(compile6, "compile(pattern)");
        String replaceAll6 = compile6.matcher(replaceAll5).replaceAll("৫");
        Intrinsics.checkNotNullExpressionValue(replaceAll6, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile7 = Pattern.compile("6");
        Intrinsics.checkNotNullExpressionValue(compile7, "compile(pattern)");
        String replaceAll7 = compile7.matcher(replaceAll6).replaceAll("৬");
        Intrinsics.checkNotNullExpressionValue(replaceAll7, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile8 = Pattern.compile("7");
        Intrinsics.checkNotNullExpressionValue(compile8, "compile(pattern)");
        String replaceAll8 = compile8.matcher(replaceAll7).replaceAll("৭");
        Intrinsics.checkNotNullExpressionValue(replaceAll8, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile9 = Pattern.compile("8");
        Intrinsics.checkNotNullExpressionValue(compile9, "compile(pattern)");
        String replaceAll9 = compile9.matcher(replaceAll8).replaceAll("৮");
        Intrinsics.checkNotNullExpressionValue(replaceAll9, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile10 = Pattern.compile("9");
        Intrinsics.checkNotNullExpressionValue(compile10, "compile(pattern)");
        String replaceAll10 = compile10.matcher(replaceAll9).replaceAll("৯");
        Intrinsics.checkNotNullExpressionValue(replaceAll10, "nativePattern.matcher(in…).replaceAll(replacement)");
        // An empty input goes through all ten passes and comes back empty.
        return replaceAll10;
    }

    /**
     * Applies the same digit conversion as toBengaliDigits, but only when the locale code is
     * exactly "bn". "BN", "bn-BD" or "en" return the input untouched, so ("12", "en") gives "12"
     * while ("12", "bn") gives "১২".
     */
    public static final String localizeDigits(String str, String locale) {
        Intrinsics.checkNotNullParameter(str, "original");
        Intrinsics.checkNotNullParameter(locale, "locale");
        if (!Intrinsics.areEqual(locale, "bn")) {
            return str;
        }
        // From here the steps repeat toBengaliDigits line for line, so a change to one digit
        // mapping has to be made in both methods to keep their output the same.
        Pattern compile = Pattern.compile("0");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String replaceAll = compile.matcher(str).replaceAll("০");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile2 = Pattern.compile("1");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("১");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile3 = Pattern.compile("2");
        Intrinsics.checkNotNullExpressionValue(compile3, "compile(pattern)");
        String replaceAll3 = compile3.matcher(replaceAll2).replaceAll("২");
        Intrinsics.checkNotNullExpressionValue(replaceAll3, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile4 = Pattern.compile("3");
        Intrinsics.checkNotNullExpressionValue(compile4, "compile(pattern)");
        String replaceAll4 = compile4.matcher(replaceAll3).replaceAll("৩");
        Intrinsics.checkNotNullExpressionValue(replaceAll4, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile5 = Pattern.compile("4");
        Intrinsics.checkNotNullExpressionValue(compile5, "compile(pattern)");
        String replaceAll5 = compile5.matcher(replaceAll4).replaceAll("৪");
        Intrinsics.checkNotNullExpressionValue(replaceAll5, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile6 = Pattern.compile("5");
        Intrinsics.checkNotNullExpressionValue(compile6, "compile(pattern)");
        String replaceAll6 = compile6.matcher(replaceAll5).replaceAll("৫");
        Intrinsics.checkNotNullExpressionValue(replaceAll6, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile7 = Pattern.compile("6");
        Intrinsics.checkNotNullExpressionValue(compile7, "compile(pattern)");
        String replaceAll7 = compile7.matcher(replaceAll6).replaceAll("৬");
        Intrinsics.checkNotNullExpressionValue(replaceAll7, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile8 = Pattern.compile("7");
        Intrinsics.checkNotNullExpressionValue(compile8, "compile(pattern)");
        String replaceAll8 = compile8.matcher(replaceAll7).replaceAll("৭");
        Intrinsics.checkNotNullExpressionValue(replaceAll8, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile9 = Pattern.compile("8");
        Intrinsics.checkNotNullExpressionValue(compile9, "compile(pattern)");
        String replaceAll9 = compile9.matcher(replaceAll8).replaceAll("৮");
        Intrinsics.checkNotNullExpressionValue(replaceAll9, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile10 = Pattern.compile("9");
        Intrinsics.checkNotNullExpressionValue(compile10, "compile(pattern)");
        String replaceAll10 = compile10.matcher(replaceAll9).replaceAll("৯");
        Intrinsics.checkNotNullExpressionValue(replaceAll10, "nativePattern.matcher(in…).replaceAll(replacement)");
        return replaceAll10;
    }

    /**
     * Reverses toBengaliDigits: each Bengali digit becomes its ASCII digit, and ASCII digits
     * already present stay as they are, so mixed input such as "১2৩" yields "123". Each pattern is
     * a single literal character with no regex meaning, so it matches only that digit.
     */
    public static final String toEnglishDigits(String str) {
        Intrinsics.checkNotNullParameter(str, "bengali");
        Pattern compile = Pattern.compile("০");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String replaceAll = compile.matcher(str).replaceAll("0");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile2 = Pattern.compile("১");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("1");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile3 = Pattern.compile("২");
        Intrinsics.checkNotNullExpressionValue(compile3, "compile(pattern)");
        String replaceAll3 = compile3.matcher(replaceAll2).replaceAll("2");
        Intrinsics.checkNotNullExpressionValue(replaceAll3, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile4 = Pattern.compile("৩");
        Intrinsics.checkNotNullExpressionValue(compile4, "compile(pattern)");
        String replaceAll4 = compile4.matcher(replaceAll3).replaceAll("3");
        Intrinsics.checkNotNullExpressionValue(replaceAll4, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile5 = Pattern.compile("৪");
        Intrinsics.checkNotNullExpressionValue(compile5, "compile(pattern)");
        String replaceAll5 = compile5.matcher(replaceAll4).replaceAll("4");
        Intrinsics.checkNotNullExpressionValue(replaceAll5, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile6 = Pattern.compile("৫");
        Intrinsics.checkNotNullExpressionValue(compile6, "compile(pattern)");
        String replaceAll6 = compile6.matcher(replaceAll5).replaceAll("5");
        Intrinsics.checkNotNullExpressionValue(replaceAll6, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile7 = Pattern.compile("৬");
        Intrinsics.checkNotNullExpressionValue(compile7, "compile(pattern)");
        String replaceAll7 = compile7.matcher(replaceAll6).replaceAll("6");
        Intrinsics.checkNotNullExpressionValue(replaceAll7, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile8 = Pattern.compile("৭");
        Intrinsics.checkNotNullExpressionValue(compile8, "compile(pattern)");
        String replaceAll8 = compile8.matcher(replaceAll7).replaceAll("7");
        Intrinsics.checkNotNullExpressionValue(replaceAll8, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile9 = Pattern.compile("৮");
        Intrinsics.checkNotNullExpressionValue(compile9, "compile(pattern)");
        String replaceAll9 = compile9.matcher(replaceAll8).replaceAll("8");
        Intrinsics.checkNotNullExpressionValue(replaceAll9, "nativePattern.matcher(in…).replaceAll(replacement)");
        Pattern compile10 = Pattern.compile("৯");
        Intrinsics.checkNotNullExpressionValue(compile10, "compile(pattern)");
        String replaceAll10 = compile10.matcher(replaceAll9).replaceAll("9");
        Intrinsics.checkNotNullExpressionValue(replaceAll10, "nativePattern.matcher(in…).replaceAll(replacement)");
        return replaceAll10;
    }

    // English values are returned unchanged; Bengali values are mapped to "Male" or "Female".
    public static final String normalizeGender(String str) {
        // A null argument throws here, before any comparison.
        Intrinsics.checkNotNull(str);
        // The two English checks ignore case but return the caller's own spelling, so "MALE" comes
        // back as "MALE", not "Male".
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (Intrinsics.areEqual(lowerCase, "male")) {
            return str;
        }
        String lowerCase2 = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (Intrinsics.areEqual(lowerCase2, "female")) {
            return str;
        }
        // Only this one Bengali word maps to Male, and the match is exact.
        if (Intrinsics.areEqual(str, "পুরুষ")) {
            return "Male";
        }
        // Everything else falls through to Female, including an empty string, "male" padded with
        // spaces, or any unrelated text.
        return "Female";
    }

    /** normalizeGender under the name the profile save click calls (DispatchClickListener). */
    public static final String formatGender(String str) {
        return normalizeGender(str);
    }

    /** normalizeMonth under the name the profile save click calls (DispatchClickListener). */
    public static final String formatMonth(String str) {
        return normalizeMonth(str);
    }

    /**
     * Maps a Bengali month name to its English name by exact string match. February and January
     * each have two accepted case labels. Any unmatched value, including an English name such as
     * "May" or a name with extra spaces, is returned as given. The null check comes first because
     * a switch on a null string throws.
     */
    public static final String normalizeMonth(String str) {
        Intrinsics.checkNotNullParameter(str, "month");
        switch (str) {
            case "আগস্ট":
                return "August";
            case "জুলাই":
                return "July";
            case "মার্চ":
                return "March";
            case "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09af\u09bc\u09be\u09b0\u09bf":
                return "February";
            case "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09af\u09bc\u09be\u09b0\u09c0":
                return "February";
            case "\u099c\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b0\u09bf":
                return "January";
            case "\u099c\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b0\u09c0":
                return "January";
            case "এপ্রিল":
                return "April";
            case "নভেম্বর":
                return "November";
            case "ডিসেম্বর":
                return "December";
            case "মে":
                return "May";
            case "জুন":
                return "June";
            case "সেপ্টেম্বর":
                return "September";
            case "অক্টোবর":
                return "October";
            default:
                return str;
        }
    }

    /**
     * Maps three-letter English weekday abbreviations to Bengali names. The match is exact and
     * case-sensitive, so "Mon" becomes "সোম" while "mon" or "Monday" is returned unchanged.
     */
    public static final String toBengaliWeekday(String str) {
        Intrinsics.checkNotNullParameter(str, "input");
        if (!Intrinsics.areEqual("bn", "bn")) {
            return str;
        }
        switch (str) {
            case "Mon":
                return "সোম";
            case "Tue":
                return "মঙ্গল";
            case "Wed":
                return "বুধ";
            case "Thu":
                return "বৃহস্পতিঃ";
            case "Fri":
                return "শুক্র";
            case "Sat":
                return "শনি";
            case "Sun":
                return "রবি";
            default:
                return str;
        }
    }

    /**
     * Shared sentinel markers. Symbol does not override equals, so a marker is recognised only by
     * comparing with these exact instances and never with a new Symbol of the same name.
     */
    public static final Symbol stateNone = new Symbol("NONE");
    public static final Symbol statePending = new Symbol("PENDING");

    /**
     * Returns the channel itself when i is 0, 1 or -2 and the overflow policy is DROP_OLDEST.
     * Every other combination is wrapped through fuseSharedFlow with the same arguments.
     */
    public static final Flow buffered(StateFlow channel, CoroutineContext context, int i, BufferOverflow bufferOverflow) {
        boolean z = false;
        // Traced: i = 1 with DROP_OLDEST returns the channel, while i = 2 with DROP_OLDEST, or i =
        // 0 with SUSPEND, goes to fuseSharedFlow.
        if (((i >= 0 && i < 2) || i == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST) {
            z = true;
        }
        return !z ? SharedFlowKt.fuseSharedFlow(channel, context, i, bufferOverflow) : channel;
    }

    // Replaces each "{}" placeholder, from the last to the first, with the matching argument.
    public static final String formatPlaceholders(String original, Object[] args) {
        // A null template returns null without reading args. Because args is read only when at
        // least one '{' is found, a brace-free template comes back unchanged even if args is null.
        if (original == null) {
            return null;
        }

        ArrayList<Integer> indexes = new ArrayList<>();
        int length = original.length();

        // Records the position of every '{', whether or not a '}' follows it.
        for (int i = 0; i < length; i++) {
            if ('{' == original.charAt(i)) {
                indexes.add(i);
            }
        }

        Log.d("TestaSize", "getFormattedString: " + indexes.size());

        int size = indexes.size();
        String formatted = original;
        // Walks the brace positions from last to first, so each substitution changes only text
        // after the positions still to be handled and those positions stay valid. Arguments are
        // paired from the end as well, so the last brace gets the last argument. Example: "a{}b{}"
        // with args ["x", "y"] gives positions [1, 4]. Pass one replaces 4..6 with "y", giving
        // "a{}by", and pass two replaces 1..3 with "x", giving "axby".
        for (int i = 0; i < size; i++) {
            int index = indexes.size() - 1 - i;
            int startIndexRawFile = indexes.get(index);
            // Each placeholder counts as two characters, the brace and whatever follows it, so
            // "{x" is also replaced as a whole.
            int endIndexRawFile = indexes.get(index) + 2;

            // A brace in the final position has no following character, so only that one character
            // is replaced and the end index stays within the string.
            if (indexes.get(index) == original.length() - 1) {
                endIndexRawFile = indexes.get(index) + 1;
                startIndexRawFile = indexes.get(index);
            }

            // If args holds more values than there are braces, the extra leading values are
            // ignored; if it holds fewer, this index goes negative and the array access throws.
            // String.valueOf turns a null argument into "null".
            String replacement = String.valueOf(args[args.length - 1 - i]);
            if (endIndexRawFile < startIndexRawFile) {
                throw new IndexOutOfBoundsException("End index (" + endIndexRawFile + ") is less than start index ("
                        + startIndexRawFile + ").");
            }
            // Rebuilds the string from the text before the placeholder, then the replacement, then
            // the text after it.
            formatted = new StringBuilder().append(formatted, 0, startIndexRawFile).append((CharSequence) replacement)
                    .append(formatted, endIndexRawFile, formatted.length()).toString();
        }
        return formatted;
    }

    /**
     * Creates a new state flow on every call, starting with obj as its value.
     */
    public static final MutableStateFlow wrapValue(Object obj) {
        // A null value is replaced with the NULL sentinel, so the wrapper is never built
        // around null.
        return StateFlowKt.MutableStateFlow(obj != null ? obj : NullSurrogateKt.NULL);
    }
}
