package app.signup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.common.ViewUtils;

import toasts.ToastUtils;

import app.databinding.PhoneVerificationBinding;

import viewbinding.ViewBinding;

import checks.Preconditions2;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final OtpFragment fragment;

    public OtpEditorActionListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        OtpFragment fragment = this.fragment;
        OtpFragment.Factory2 companion = OtpFragment.Companion;
        Preconditions2.checkParameter(fragment, "this$0");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewBinding binding = fragment.binding;
            Preconditions2.checkNotNull(binding);
            if (((PhoneVerificationBinding) binding).otpInput.length() == 6) {
                ViewBinding binding2 = fragment.binding;
                Preconditions2.checkNotNull(binding2);
                ViewUtils.hideKeyboard(((PhoneVerificationBinding) binding2).otpInput);
                return true;
            }
        }
        ToastUtils.showWarning(fragment.context, fragment.lastMessage);
        return false;
    }
}
