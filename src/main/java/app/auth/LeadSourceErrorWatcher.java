/*
 * Clears the error shown on the phone-number field of the phone-only login form after each edit.
 * It is the same pattern as the email/phone watcher, but it targets the authUsingPhoneOnly
 * section.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputLayout;
public final class LeadSourceErrorWatcher implements TextWatcher {
    public final AuthenticationFragment fragment;

    public LeadSourceErrorWatcher(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        FragmentAuthenticationBinding viewBinding = this.fragment.getBinding();
        // checkNotNull throws NullPointerException when the fragment has no binding, and
        // setError(null) then removes any error message from that layout.
        Intrinsics.checkNotNull(viewBinding);
        ((TextInputLayout) viewBinding.authUsingPhoneOnly.tilPhoneNumber).setError(null);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
