/*
 * Handles the reply to PhoneVerificationFragment's OTP request. On success it shows the resend
 * row, adds a paint flag to the resend text and toasts the server message. It then stores the
 * "OTP" value from the JSON data on the fragment and, in the DEV environment, puts it into the OTP
 * field. On failure it only shows the error message.
 */
package app.account;

import app.core.AppConfig;

import app.util.ToastUtils;

import api2.BaseApiClient;

import app.databinding.PhoneVerificationBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class OtpRequestCallback implements BaseApiClient.ApiCallback {
    public final PhoneVerificationFragment owner;

    public OtpRequestCallback(PhoneVerificationFragment phoneVerificationFragment) {
        this.owner = phoneVerificationFragment;
    }

    @Override
    public void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ViewBinding viewBinding = this.owner.binding;
        // checkNotNull throws if the owner's binding is null when the reply arrives.
        Intrinsics.checkNotNull(viewBinding);
        ((PhoneVerificationBinding) viewBinding).resendContainer.setVisibility(View.VISIBLE);
        ViewBinding viewBinding2 = this.owner.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((PhoneVerificationBinding) viewBinding2).resendView.setPaintFlags(((PhoneVerificationBinding) viewBinding2).resendView.getPaintFlags() | 8);
        ToastUtils.showSuccessToast(this.owner.context, message);
        try {
            JSONObject jSONObject = new JSONObject(data);
            // getString throws JSONException if data is not a JSON object or has no "OTP" key. The
            // catch then only prints the trace: verificationSource stays unchanged, while the
            // resend row and the toast already shown remain.
            this.owner.verificationSource = jSONObject.getString("OTP");
            // Only the DEV environment fills the field with the received code; other environments
            // leave the field for the user to type.
            if (AppConfig.getInstance().environment == AppConfig.Environment.DEV) {
                ViewBinding viewBinding3 = this.owner.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((PhoneVerificationBinding) viewBinding3).otpInput.setText(this.owner.verificationSource);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showErrorToast(this.owner.context, message);
    }
}
