package app.signup;

import android.graphics.Paint;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import toasts.ToastUtils;

import app.core.AppConfig;

import app.databinding.PhoneVerificationBinding;

import viewbinding.ViewBinding;

import checks.Preconditions2;

public final class OtpRequestCallback implements BaseApiClient.ApiCallback {
    public final OtpFragment fragment;

    public OtpRequestCallback(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Preconditions2.checkParameter(message, "message");
        Preconditions2.checkParameter(data, "data");
        ViewBinding binding = this.fragment.binding;
        Preconditions2.checkNotNull(binding);
        ((PhoneVerificationBinding) binding).confirmButton.setVisibility(View.VISIBLE);
        ViewBinding binding2 = this.fragment.binding;
        Preconditions2.checkNotNull(binding2);
        ((PhoneVerificationBinding) binding2).resendText.setPaintFlags(Paint.DITHER_FLAG);
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        OtpFragment.Factory2 companion = OtpFragment.Companion;
        ToastUtils.showSuccess(baseFragmentNewViewBinding.context, message);
        try {
            JSONObject jObject = new JSONObject(data);
            this.fragment.verificationId = jObject.getString("OTP");
            if (AppConfig.getInstance().environment == AppConfig.Environment2.DEV) {
                ViewBinding binding3 = this.fragment.binding;
                Preconditions2.checkNotNull(binding3);
                ((PhoneVerificationBinding) binding3).otpInput.setText(this.fragment.verificationId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String error) {
        Preconditions2.checkParameter(message, "message");
        Preconditions2.checkParameter(error, "error");
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        OtpFragment.Factory2 companion = OtpFragment.Companion;
        ToastUtils.showError(baseFragmentNewViewBinding.context, message);
    }
}
