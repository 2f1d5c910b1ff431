/*
 * Sixty-second countdown for OtpVerificationFragment's resend link that ticks once a second. Each
 * tick lowers and shows the remaining seconds, which are kept in the fragment's resendSeconds
 * field. When the countdown finishes, the text becomes an underlined resend link again, with a
 * ClickDispatcher as its click handler.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.TextView;

import clicks.ClickDispatcher;

import net.lorvabex.professionals.R;

public final class ResendCountDownTimer extends CountDownTimer {

    public static final int STATE_IDLE = 0;
    public final OtpVerificationFragment owner;


    @Override
    public void onFinish() {
        TextView textView = owner.binding.resendText;
        Context context = owner.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        textView.setText(context.getString(R.string.btn_resend_otp));
        owner.binding.resendText.setPaintFlags(owner.binding.resendText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        owner.binding.resendText.setOnClickListener(new ClickDispatcher(owner,13));
    }


    @Override
    public void onTick(long millisUntilFinished) {
        owner.resendSeconds--;
        // For example, resendSeconds 60 becomes 59 and is shown as the label followed by "59 sec".
        String message = owner.context.getString(R.string.label_resend_code_in) + ' ' + owner.resendSeconds + " sec";
        owner.binding.resendText.setText(message);
        // Once the count reaches zero or below, it is set back to 60, so the next countdown starts
        // from a full minute.
        if (owner.resendSeconds <= 0 || owner.resendSeconds == 60) {
            owner.resendSeconds = 60;
        }
    }


    public ResendCountDownTimer(OtpVerificationFragment fragment) {
        super(60000L, 1000L);
        this.owner = fragment;
    }
}
