/*
 * Handles the API reply for PhoneVerificationFragment's password step. Both outcomes toast the
 * server message. Success also moves to ChangePasswordFragment, but only when the owner's newFlow
 * flag is set.
 */
package app.account;

import android.os.Bundle;

import app.util.ToastUtils;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordResponseCallback implements BaseApiClient.ApiCallback {

    public final PhoneVerificationFragment owner;

    public PasswordResponseCallback(PhoneVerificationFragment phoneVerificationFragment) {
        this.owner = phoneVerificationFragment;
    }

    @Override
    public void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccessToast(this.owner.context, message);
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        // Without newFlow, success only shows the toast and the screen stays where it is.
        if (phoneVerificationFragment.newFlow) {
            Bundle bundle = new Bundle();
            ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
            // The raw response data goes to the next screen under the "pw" argument key, and that
            // fragment replaces this one with tag "AK".
            bundle.putString("pw", data);
            changePasswordFragment.setArguments(bundle);
            phoneVerificationFragment.replaceFragment(changePasswordFragment, "AK");
        }
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showErrorToast(this.owner.context, message);
    }
}
