/*
 * Handles the reply to a request that sends a one-time code for OtpVerificationFragment. On
 * success it shows the confirm button, underlines the resend text, toasts the server message, and
 * stores the returned "OTP" value in the fragment's reference field. On failure it only toasts the
 * message.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseApiClient;

import app.core.AppConfig;
import app.util.ToastUtils;
public final class OtpSendCallback implements BaseApiClient.ApiCallback {

    @Override
    public void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data,"data");
        owner.binding.confirmButton.setVisibility(View.VISIBLE);
        // Underlines the resend text, keeping its other paint flags.
        owner.binding.resendText.setPaintFlags(owner.binding.resendText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        Context context = owner.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);


        // The toast comes before parsing, so it appears even when data is not a JSON object with
        // an "OTP" field. In that case reference keeps its previous value.
        ToastUtils.showSuccess(context, message);

        try {
            JSONObject obj = new JSONObject(data);
            owner.reference = obj.getString("OTP");
            // The received code is copied into the input field only in the DEV environment. In
            // other environments the user must type it.
            if (AppConfig.getInstance().environment == AppConfig.Environment.DEV) {
                owner.binding.otpInput.setText(owner.reference);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error,"error");
        Context context = owner.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        ToastUtils.showError(context, message);

    }

    public final OtpVerificationFragment owner;

    public OtpSendCallback(OtpVerificationFragment fragment) {
        owner=fragment;
    }
}
