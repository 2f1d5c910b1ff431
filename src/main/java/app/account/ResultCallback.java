/*
 * Handles the reply to ChangePasswordFragment's request. Success toasts the message and shows an
 * AuthenticationFragment tagged "AF" through the base class's showFragment; failure only toasts
 * the error.
 */
package app.account;

import app.auth.AuthenticationFragment;

import app.util.ToastUtils;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements BaseApiClient.ApiCallback {
    public final ChangePasswordFragment owner;

    public ResultCallback(ChangePasswordFragment changePasswordFragment) {
        this.owner = changePasswordFragment;
    }

    @Override
    public void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccessToast(this.owner.context, message);
        api2.BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.owner;
        // A new AuthenticationFragment is made on every success, so repeated successes each show a
        // fresh instance.
        baseFragmentNewViewBinding.showFragment(new AuthenticationFragment(), "AF");
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showErrorToast(this.owner.context, message);
    }

}
