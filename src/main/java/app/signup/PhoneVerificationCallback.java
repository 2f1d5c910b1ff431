/*
 * Handles the sign-up screen's phone verification request. Success hides the loading indicator and
 * swaps in the OTP screen built from the screen's user type and the stored user's phone. Failure
 * hides the indicator and shows the message.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import app.util.ToastUtils;

public final class PhoneVerificationCallback implements BaseApiClient.ApiCallback {


    public final SignUpFragment owner;


    public PhoneVerificationCallback(SignUpFragment signUpFragment) {
        this.owner = signUpFragment;
    }

    @Override
    public final void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        this.owner.dismissLoading();
        // The phone number comes from the user saved in preferences, not from the form fields.
        this.owner.replaceFragment(OtpFragment.Companion.newInstance(this.owner.userType, PreferenceStore.getUser(this.owner.getContext()).phone), "D");

    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // The loading indicator is hidden on failure and the error is shown.
        this.owner.dismissLoading();
        ToastUtils.showError(this.owner.context, message);
    }
}
