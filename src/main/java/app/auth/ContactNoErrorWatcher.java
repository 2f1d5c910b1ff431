/*
 * Clears the error shown on the email/phone field of the password-login form as soon as its text
 * has changed, so an error from an earlier attempt disappears once the user edits the field.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
public final class ContactNoErrorWatcher implements TextWatcher {
    public final AuthenticationFragment fragment;

    public ContactNoErrorWatcher(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The binding is read again on every edit; checkNotNull throws NullPointerException if the
        // fragment has no binding at that moment.
        FragmentAuthenticationBinding viewBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.authUsingPass.tilEmailPhone.setError(null);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
