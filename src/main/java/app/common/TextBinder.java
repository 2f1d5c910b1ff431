/*
 * Sets text and hints on views from possibly empty strings, falling back to string resources, and
 * rewrites digits as Bengali when the locale is "bn". Most helpers are static; setOtpSentMessage
 * is reached through INSTANCE.
 */
package app.common;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.R;

public final class TextBinder {
    public static final TextBinder INSTANCE;

    static {
        TextBinder textBinder = new TextBinder();
        INSTANCE = textBinder;
    }

    public static void setHintIfNotEmpty(TextInputLayout textInputLayout, String str) {
        if (str != null && str.length() != 0) {
            textInputLayout.setHint(str);
        }
    }

    public static void setBengaliText(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(str, "locale");
        if (Intrinsics.areEqual(str, "bn")) {
            // Converts the text already in the view, so call this after the text has been set.
            textView.setText(TextFormatter.toBengaliDigits(textView.getText().toString()));
        }
    }

    public final void setOtpSentMessage(TextView textView, String str, String str2) {
        if (str != null && str.length() != 0) {
            // A non-empty template has its placeholder filled with str2; otherwise the bundled
            // resource format is used with str2.
            textView.setText(LocaleUtils.formatPlaceholders(str, new Object[]{str2}));
        } else {
            textView.setText(textView.getContext().getString(R.string.fmt_otp_code_sent_to_number, str2));
        }
    }

    public static void setTextIfNotEmpty(TextView textView, String str) {
        if (str != null && str.length() != 0) {
            textView.setText(str);
        }
    }

    public static void setTextOrResource(TextView textView, String str, int i) {
        if (str != null && str.length() != 0) {
            textView.setText(str);
        } else {
            // A null or empty str falls back to the string resource i.
            textView.setText(textView.getContext().getString(i));
        }
    }
}
