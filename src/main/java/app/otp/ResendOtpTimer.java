/*
 * Drives the resend-OTP countdown on the fragment: a 60-second timer ticks every second. Each tick
 * writes a decremented count into fragment.resendCountdown and shows the wait text. onFinish swaps
 * the wait text for the resend button.
 */
package app.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.common.LocaleUtils;

import net.lorvabex.professionals.R;

public final class ResendOtpTimer extends CountDownTimer {

    public final SimpleLoginVerificationFragment fragment;

    public ResendOtpTimer(SimpleLoginVerificationFragment fragment) {
        super(60000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts on the fragment's own counter rather than millisUntilFinished, so the shown
        // number depends on the counter's starting value.
        fragment.resendCountdown--;

        fragment.getBinding().tvResendWait.setVisibility(View.VISIBLE);
        fragment.getBinding().btnResend.setVisibility(View.GONE);

        TextView tvResend = fragment.getBinding().tvResendWait;

        String countString = fragment.resendWaitFormat;
        // The digits are localized for the fragment's language before they are formatted.
        String str = LocaleUtils.localizeDigits(String.valueOf(fragment.resendCountdown), fragment.getLanguage());
        
        // A null or empty custom format falls back to the string resource.
        boolean hasFormat = countString != null && !countString.isEmpty();
        if (!hasFormat) {
            tvResend.setText(tvResend.getContext().getString(R.string.fmt_wait_n_seconds_to_resend_otp, str));
        } else {
            String fmt = LocaleUtils.formatPlaceholders(countString, new Object[]{str});
            tvResend.setText(fmt);
        }

        int remaining = fragment.resendCountdown;
        // Resets the counter for the next run. For example, a count of 1 is decremented to 0, "0"
        // is displayed, and the counter is then reset to 60.
        if (remaining <= 0 || remaining == 60) {
            fragment.resendCountdown = 60;
        }
    }

    @Override
    public void onFinish() {
        TextView btnResend = fragment.getBinding().btnResend;

        CharSequence label = fragment.resendButtonLabel;
        // A null or empty custom label falls back to the resource string, but only while the
        // fragment has a context.
        boolean isEmpty = label == null || label.length() == 0;
        if (isEmpty) {
            Context context = fragment.context;
            if (context != null) {
                label = context.getString(R.string.btn_resend_otp);
            } else {
                label = null;
            }
        }

        // If no label could be found, the button keeps its current text.
        boolean hasLabel = label != null && label.length() != 0;
        if (hasLabel) {
            btnResend.setText(label);
        }

        // INVISIBLE keeps the wait text's layout space while the button is shown.
        fragment.getBinding().tvResendWait.setVisibility(View.INVISIBLE);
        fragment.getBinding().btnResend.setVisibility(View.VISIBLE);
    }
}
