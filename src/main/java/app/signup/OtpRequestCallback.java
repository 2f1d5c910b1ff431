/*
 * Handles the reply to an OTP request: on success it shows the confirm button, underlines the
 * resend text, toasts the message and reads the code from the JSON data into the fragment's
 * verificationId. In the DEV environment it also fills the OTP input with that code. On failure it
 * only shows an error toast.
 */
package app.signup;

import android.graphics.Paint;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import app.util.ToastUtils;

import app.core.AppConfig;

import app.databinding.PhoneVerificationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OtpRequestCallback implements BaseApiClient.ApiCallback {
    public final OtpFragment fragment;

    public OtpRequestCallback(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        PhoneVerificationBinding binding = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // Confirm is revealed only after a successful request, so it cannot be tapped before a
        // code is issued.
        binding.confirmButton.setVisibility(View.VISIBLE);
        PhoneVerificationBinding binding2 = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        // ORs in the underline flag, keeping any paint flags already set on the resend text.
        binding2.resendText.setPaintFlags(binding2.resendText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        ToastUtils.showSuccess(baseFragmentNewViewBinding.context, message);
        try {
            JSONObject jObject = new JSONObject(data);
            // Expects a JSON object with a string "OTP"; a malformed body or a missing key throws
            // JSONException, leaving verificationId at its previous value.
            this.fragment.verificationId = jObject.getString("OTP");
            // Pre-fills the input only when AppConfig reports the DEV environment; in other
            // environments the user types the code.
            if (AppConfig.getInstance().environment == AppConfig.Environment.DEV) {
                PhoneVerificationBinding binding3 = this.fragment.getBinding();
                Intrinsics.checkNotNull(binding3);
                binding3.otpInput.setText(this.fragment.verificationId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        // The error argument is checked for null but not shown; only the message reaches the user.
        ToastUtils.showError(baseFragmentNewViewBinding.context, message);
    }
}
