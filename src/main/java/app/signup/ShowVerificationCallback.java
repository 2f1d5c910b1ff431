/*
 * Password-step callback: on success it toasts the server message and shows an
 * AuthenticationFragment under tag "AF"; on failure it only toasts the error message.
 */
package app.signup;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import app.auth.AuthenticationFragment;

import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowVerificationCallback implements BaseApiClient.ApiCallback {
    public final PasswordFragment fragment;

    public ShowVerificationCallback(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        // The toast is shown first, then the new fragment; the data argument is checked for null
        // but not used.
        ToastUtils.showSuccess(baseFragmentNewViewBinding.context, message);
        BaseFragmentNewViewBinding baseFragmentNewViewBinding2 = this.fragment;
        baseFragmentNewViewBinding2.showFragment(new AuthenticationFragment(), "AF");
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        // Only the message is displayed; the error text is checked for null and then dropped.
        ToastUtils.showError(baseFragmentNewViewBinding.context, message);
    }
}
