/*
 * Ends the fragment's loading state when an OTP API call finishes, and on failure also shows the
 * error message as a toast.
 */
package app.otp;

import api2.BaseApiClient;

import app.util.ToastUtils;

public final class OtpRequestCallback implements BaseApiClient.ApiCallback {

    public final SimpleLoginVerificationFragment fragment;

    public OtpRequestCallback(SimpleLoginVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        fragment.dismissLoading();
    }

    @Override
    public void onFailure(String message, String error) {
        // Shows the toast before dismissing the loading state, using the fragment's wrapped
        // context.
        ToastUtils.showErrorToast(fragment.getContext(), message);
        fragment.dismissLoading();
    }
}
