package app.account;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ViewUtils;

import app.databinding.PhoneVerificationBinding;

import androidx.viewbinding.ViewBinding;
import checks.Preconditions2;

public final class OtpTextWatcher implements TextWatcher {
    public final PhoneVerificationFragment owner;

    public OtpTextWatcher(PhoneVerificationFragment phoneVerificationFragment) {
        this.owner = phoneVerificationFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Preconditions2.checkParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Preconditions2.checkParameter(charSequence, "s");
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        if (charSequence.length() == 6) {
            ViewBinding viewBinding = this.owner.binding;
            Preconditions2.checkNotNull(viewBinding);
            ((PhoneVerificationBinding) viewBinding).otpInput.setOnEditorActionListener(new EditorActionListener(phoneVerificationFragment, 0));
            ViewBinding viewBinding2 = this.owner.binding;
            Preconditions2.checkNotNull(viewBinding2);
            ViewUtils.hideKeyboard(((PhoneVerificationBinding) viewBinding2).otpInput);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Preconditions2.checkParameter(editable, "s");
    }
}
