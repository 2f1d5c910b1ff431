/*
 * Enables the submit button only while the OTP field holds exactly six characters.
 */
package app.otp;

import android.text.Editable;
import android.text.TextWatcher;

import app.doctor.callbacks.EditorActionListener;

import app.common.ViewUtils;

public final class OtpTextWatcher implements TextWatcher {

    public final SimpleLoginVerificationFragment fragment;

    public OtpTextWatcher(SimpleLoginVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any other length disables submit, for example five characters or seven.
        if (s.length() == 6) {
            // At six characters it also fits an editor action listener and hides the keyboard.
            fragment.getBinding().etOtp.setOnEditorActionListener(new EditorActionListener(fragment, 1));
            ViewUtils.hideKeyboard(fragment.getBinding().etOtp);
            fragment.getBinding().btnSubmit.setEnabled(true);
        } else {
            fragment.getBinding().btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
