/*
 * Formatting helpers for display text: Bengali digit localisation, query highlighting with spans,
 * Taka (৳) money strings built with DecimalFormat, a localised within-days label, and drawable
 * tinting. Every method is static and keeps no state. The color arguments of highlightText and
 * tintDrawable are resource ids resolved through ResourcesCompat, while formatMoneySpan takes an
 * already resolved color value.
 */
package app.common;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.res.ResourcesCompat;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import net.lorvabex.professionals.R;

public final class TextFormatter {

    /**
     * Each ASCII digit is replaced with its Bengali digit, and every other character, such as
     * separators and the currency sign, is left as is; each pattern is a single digit, so regex
     * handling does not matter.
     */
    public static String toBengaliDigits(String number) {
        return number.replaceAll("0", "০")
                .replaceAll("1", "১")
                .replaceAll("2", "২")
                .replaceAll("3", "৩")
                .replaceAll("4", "৪")
                .replaceAll("5", "৫")
                .replaceAll("6", "৬")
                .replaceAll("7", "৭")
                .replaceAll("8", "৮")
                .replaceAll("9", "৯");
    }

    /**
     * Colors each occurrence of the trimmed query found in sourceText, scanning from left to
     * right.
     */
    public static Spannable highlightText(Context context, String sourceText, String queryText, int highlightColor) {
        SpannableString spannable = new SpannableString(sourceText);
        if (queryText.isEmpty()) {
            // An empty query would match at the same index forever
            return spannable;
        }
        int index = 0;
        // Matching runs on the untrimmed source, so span indices are offsets into the spannable
        // text itself.
        while ((index = sourceText.indexOf(queryText.trim(), index)) >= 0) {
            // highlightColor is a color resource id, resolved for each match without a theme.
            int spanColor = ResourcesCompat.getColor(context.getResources(), highlightColor, null);
            spannable.setSpan(new ForegroundColorSpan(spanColor), index, index + queryText.trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index += queryText.length();
        }
        return spannable;
    }

    /**
     * Rounds up to at most two decimals with no grouping and drops trailing zeros, e.g. 12.341
     * gives "৳12.35" and 12.5 gives "৳12.5".
     */
    public static String formatTakaCeil(double value) {
        DecimalFormat formatter = new DecimalFormat("#.##");
        formatter.setRoundingMode(RoundingMode.CEILING);
        String formattedValue = "৳" + formatter.format(value);
        return formattedValue;
    }

    public static String formatTaka(double value, boolean withCurrencySymbol) {
        // Groups thousands and keeps up to two decimals with DecimalFormat's default half-even
        // rounding, e.g. 1234567.891 gives "1,234,567.89".
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        String formattedValue = formatter.format(value);
        return withCurrencySymbol ? "৳" + formattedValue : formattedValue;
    }

    public static String formatAmount(double value, boolean withCurrencySymbol, String languageCode) {
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        String formattedValue = formatter.format(value);
        formattedValue = withCurrencySymbol ? "৳" + formattedValue : formattedValue;
        // For "bn" the whole string, symbol included, goes through LocaleUtils.toBengaliDigits;
        // any other code leaves it unchanged.
        formattedValue = languageCode.equals("bn") ? LocaleUtils.toBengaliDigits(formattedValue) : formattedValue;
        return formattedValue;
    }

    /** formatAmount for a float amount, as the fee models hold them. */
    public static String formatAmount(float value, boolean withCurrencySymbol, String languageCode) {
        return formatAmount((double) value, withCurrencySymbol, languageCode);
    }

    public static String formatDecimal(double value) {
        // With no comma in the pattern there is no grouping, e.g. 1234.567 gives "1234.57".
        DecimalFormat formatter = new DecimalFormat("####.##");
        return formatter.format(value);
    }

    /**
     * Only the first character, the ৳ sign, gets the spans: relative size, a foreground color
     * unless color is 0, and normal style; the digits keep the surrounding text's style.
     */
    public static SpannableStringBuilder formatMoneySpan(double value, float relativeFontSize, int color) {
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        String formattedValue = "৳" + formatter.format(value);
        SpannableString spanString = new SpannableString(formattedValue);

        Integer[] colors = new Integer[]{color};

        try {
            RelativeSizeSpan span = new RelativeSizeSpan(relativeFontSize);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = color == 0 ? null : new ForegroundColorSpan(colors[0]);
            StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
            if (colorSpan != null) {
                spanString.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanString.setSpan(styleSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.getStackTrace();
        }

        return new SpannableStringBuilder(spanString);
    }

    /**
     * The unlocalized form is " (" + label_within + N + label_day or label_days + ")", with the
     * singular used only for days of 1 or fewer; e.g. days 3 uses label_days.
     */
    public static String withinDaysLabel(Context context, boolean isTextLocalized, int days) {
        String label = days > 1 ?
                " (" + (context.getString(R.string.label_within) + " "
                        + LocaleUtils.localizeDigits(String.valueOf(days), isTextLocalized ? "bn" : "en") + " "
                        + context.getString(R.string.label_days)) + ")"
                :
                " (" + (context.getString(R.string.label_within) + " "
                        + LocaleUtils.localizeDigits(String.valueOf(days), isTextLocalized ? "bn" : "en") + " "
                        + context.getString(R.string.label_day)) + ")";
        // Bengali puts the day count before the "within" label
        return isTextLocalized ?
                " (" + LocaleUtils.localizeDigits(String.valueOf(days), "bn") + " "
                        + context.getString(R.string.label_days) + " "
                        + context.getString(R.string.label_within) + ")"
                : label;

    }

    /** The chat screen's name for {@link #tintDrawable}: tints the drawable with the colour resource. */
    public static void highlightText(Context context, Drawable drawable, int color) {
        tintDrawable(context, drawable, color);
    }

    public static void tintDrawable(Context context, Drawable drawable, int color) {
        // API 29 and above take a BlendModeColorFilter, while older releases use the PorterDuff
        // overload; both use SRC_ATOP, so an opaque color replaces the drawable's pixels and keeps
        // the drawable's alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(ResourcesCompat.getColor(context.getResources(), color, null),
                    BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(ResourcesCompat.getColor(context.getResources(), color, null),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

}
