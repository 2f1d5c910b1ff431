/*
 * Editor-action handler for the OTP field that accepts the Done action only once exactly six
 * characters are entered, hiding the keyboard and consuming the event. Every other action, or a
 * Done with the wrong length, shows the fragment's lastMessage as a warning and returns false.
 */
package app.signup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.common.ViewUtils;

import app.util.ToastUtils;

import app.databinding.PhoneVerificationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final OtpFragment fragment;

    public OtpEditorActionListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        OtpFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both conditions must hold; e.g. Done with five digits falls through to the warning
        // below.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            PhoneVerificationBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            if (binding.otpInput.length() == 6) {
                PhoneVerificationBinding binding2 = fragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                ViewUtils.hideKeyboard(binding2.otpInput);
                // Returning true tells the text view the action was handled, so the default Done
                // behaviour is skipped.
                return true;
            }
        }
        // Reached for any non-Done action too, and returning false leaves the default handling in
        // place.
        ToastUtils.showWarningToast(fragment.getContext(), fragment.lastMessage);
        return false;
    }
}
