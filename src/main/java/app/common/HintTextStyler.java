/*
 * Builds TextInputLayout hints whose suffix, usually " *", is coloured red. createColoredSpan
 * makes the span. markHintRequired and setHintWithColor reset the hint appearance and install that
 * span, and appendRequiredMark builds the same span without a null check.
 */
package app.common;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.core.internal.view.SupportMenu;

import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;

public final class HintTextStyler {
    public static SpannableStringBuilder createColoredSpan(String str, String str2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (str != null) {
            spannableStringBuilder.append((CharSequence) str);
            // The span runs from the trimmed prefix length to the trimmed total length, so "Name"
            // with " *" gives 4 to 6. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            int length = spannableStringBuilder.toString().trim().length();
            spannableStringBuilder.append((CharSequence) str2);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(SupportMenu.CATEGORY_MASK), length, spannableStringBuilder.toString().trim().length(), 33);
        }
        return spannableStringBuilder;
    }

    @SuppressLint({"ResourceAsColor"})
    public static SpannableStringBuilder appendRequiredMark(String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) str);
        int length = spannableStringBuilder.toString().trim().length();
        spannableStringBuilder.append((CharSequence) " *");
        // This passes a resolved red colour value to the span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(SupportMenu.CATEGORY_MASK), length, spannableStringBuilder.toString().trim().length(), 33);
        return spannableStringBuilder;
    }

    public static void markHintRequired(TextInputLayout textInputLayout) {
        textInputLayout.setHintTextAppearance(0);
        String string = "";
        try {
            CharSequence hint = textInputLayout.getHint();
            // The == compares references, so only the literal empty string stops here; other empty
            // hints are caught by the isEmpty check below.
            if (hint == null || hint == "") {
                return;
            }
            string = hint.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (string.isEmpty()) {
            return;
        }
        textInputLayout.setHint(createColoredSpan(string, " *"));
    }

    public static void setHintWithColor(String str, TextInputLayout textInputLayout, String str2) {
        // A null str2 throws here; otherwise an empty hint or suffix leaves the layout untouched.
        if (str == null || str.equals("") || str2.equals("")) {
            return;
        }
        textInputLayout.setHintTextAppearance(0);
        SpannableStringBuilder coloredHint = createColoredSpan(str, str2);
        Log.d("MyHint", "setUpHintColor: " + coloredHint);
        textInputLayout.setHint(coloredHint);
    }
}
