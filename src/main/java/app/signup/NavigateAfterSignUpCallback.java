/*
 * Callback run after the OTP step succeeds or fails: on success it shows a toast with the server
 * message and then picks one of three next screens from the OTP fragment's state, and on failure
 * it only shows an error toast. The fragment's autoSend flag is checked first, then mode, so
 * autoSend wins when both apply.
 */
package app.signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import app.util.ToastUtils;

import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateAfterSignUpCallback implements BaseApiClient.ApiCallback {
    public final OtpFragment fragment;

    public NavigateAfterSignUpCallback(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        ToastUtils.showSuccess(baseFragmentNewViewBinding.context, message);
        // Three-way branch: autoSend opens PasswordFragment; otherwise mode 1 leaves for
        // DoctorRegistrationActivity; any other mode swaps in the picture-upload screen built by
        // factory.create(2) under tag "E".
        if (((OtpFragment) this.fragment).autoSend) {
            Fragment passwordFragment;
            Bundle bundle = new Bundle();
            passwordFragment = new PasswordFragment();
            // The success data string is passed to PasswordFragment under the key "pw".
            bundle.putString("pw", data);
            passwordFragment.setArguments(bundle);
            ((OtpFragment) this.fragment).replaceFragment(passwordFragment, "AK");
        } else if (((OtpFragment) this.fragment).mode == 1) {
            // The host activity is required non-null and then cast to LoginActivity, so hosting
            // this fragment in any other activity throws ClassCastException.
            FragmentActivity activity = ((OtpFragment) this.fragment).getActivity();
            Objects.requireNonNull(activity);
            LoginActivity loginActivity = (LoginActivity) activity;
            Intent intent = new Intent(loginActivity, DoctorRegistrationActivity.class);
            // Starts registration with extra "ac" set to "F" and finishes the login activity so
            // Back does not return to it.
            intent.putExtra("ac", "F");
            loginActivity.startActivity(intent);
            loginActivity.finish();
        } else {
            ((OtpFragment) this.fragment).replaceFragment(UploadProfilePictureFragment.factory.create(2), "E");
        }
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        // Failure only shows the message; the error argument is checked for null but not
        // displayed.
        ToastUtils.showError(baseFragmentNewViewBinding.context, message);
    }
}
