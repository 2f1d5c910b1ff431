/*
 * Watches PhoneVerificationFragment's OTP input; only onTextChanged acts. When the text is exactly
 * six characters long, it installs a mode-0 EditorActionListener on the field and hides the
 * keyboard.
 */
package app.account;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ViewUtils;

import app.databinding.PhoneVerificationBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OtpTextWatcher implements TextWatcher {
    public final PhoneVerificationFragment owner;

    public OtpTextWatcher(PhoneVerificationFragment phoneVerificationFragment) {
        this.owner = phoneVerificationFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        // Fires every time the length equals six, so editing back to six installs a fresh
        // listener. Other lengths leave any listener already set in place.
        if (charSequence.length() == 6) {
            ViewBinding viewBinding = this.owner.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((PhoneVerificationBinding) viewBinding).otpInput.setOnEditorActionListener(new EditorActionListener(phoneVerificationFragment, 0));
            ViewBinding viewBinding2 = this.owner.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ViewUtils.hideKeyboard(((PhoneVerificationBinding) viewBinding2).otpInput);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }
}
