/*
 * Watches the OTP field and, once exactly six characters are present, attaches an
 * OtpEditorActionListener to the field and hides the keyboard.
 */
package app.signup;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ViewUtils;

import app.databinding.PhoneVerificationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OtpTextWatcher implements TextWatcher {
    public final OtpFragment fragment;

    public OtpTextWatcher(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Only the exact length 6 triggers; a seventh character or a deletion does nothing here.
        if (s.length() == 6) {
            OtpFragment otpFragment = this.fragment;
            PhoneVerificationBinding binding = otpFragment.getBinding();
            Intrinsics.checkNotNull(binding);
            // A new listener is set each time the length reaches 6, replacing any earlier one on
            // the same field.
            binding.otpInput.setOnEditorActionListener(new OtpEditorActionListener(otpFragment));
            PhoneVerificationBinding binding2 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding2);
            ViewUtils.hideKeyboard(binding2.otpInput);
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
