/*
 * Starts the intent it receives for a result, with request code 2222, on the fragment.
 */
package app.otp;

import android.content.Intent;

import app.sms.IntentLauncher;

public final class IntentResultListener implements IntentLauncher.IntentLauncherCallback {

    public final SimpleLoginVerificationFragment fragment;

    public IntentResultListener(SimpleLoginVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onResult(Intent intent) {
        // A null intent is ignored, and a cancel does nothing, so nothing is launched in either
        // case.
        if (intent != null) {
            fragment.startActivityForResult(intent, 2222);
        }
    }
}
