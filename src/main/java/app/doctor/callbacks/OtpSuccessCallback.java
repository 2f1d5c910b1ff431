/*
 * Handles a successful code check for OtpVerificationFragment. It toasts the message and replaces
 * the screen with a new MyWithdrawalFragment, passing the response data under "tok" and the
 * fragment's flowType under "ff". On failure it only toasts the error message.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import api2.BaseApiClient;

import app.util.ToastUtils;
public final class OtpSuccessCallback implements BaseApiClient.ApiCallback {



    @Override
    public void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data,"data");
        Context context = owner.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        ToastUtils.showSuccess(context, message);
        Bundle bundle = new Bundle();
        Fragment fragment = new MyWithdrawalFragment();
        // The whole data string is passed on unparsed, even when it is empty.
        bundle.putString("tok", data);
        bundle.putInt("ff", owner.flowType);
        fragment.setArguments(bundle);
        // The new fragment is added under the tag "AZ", so later lookups by tag must use the same
        // value.
        owner.replaceFragment(fragment, "AZ");



    }

    @Override
    public void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error,"error");
        Context context = owner.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        ToastUtils.showError(context,message);
    }

    public final OtpVerificationFragment owner;

    public OtpSuccessCallback(OtpVerificationFragment fragment) {
        owner=fragment;
    }
}
