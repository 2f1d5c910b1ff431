/*
 * Clears the error shown on the password field of the password-login form after each edit, so a
 * rejected-password message goes away once the user changes the input.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
public final class PasswordErrorWatcher implements TextWatcher {
    public final AuthenticationFragment fragment;

    public PasswordErrorWatcher(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The binding is fetched on each edit; checkNotNull throws NullPointerException if the
        // fragment has no binding then.
        FragmentAuthenticationBinding viewBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.authUsingPass.tilPassword.setError(null);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
