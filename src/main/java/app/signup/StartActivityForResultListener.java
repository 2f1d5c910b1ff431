/*
 * Launcher callback that starts the received intent for a result using the OTP fragment's
 * smsRequestCode, and does nothing when the intent is null or the launch is cancelled.
 */
package app.signup;

import android.content.Intent;

import app.sms.IntentLauncher;

public final class StartActivityForResultListener implements IntentLauncher.IntentLauncherCallback {
    public final OtpFragment fragment;

    public StartActivityForResultListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Intent intent) {
        // A null intent is skipped, so no activity is started and no result arrives for
        // smsRequestCode.
        if (intent != null) {
            OtpFragment otpFragment = this.fragment;
            otpFragment.startActivityForResult(intent, otpFragment.smsRequestCode);
        }
    }

    @Override public void onCancelled() {
    }
}
