/*
 * Callback that forwards a received intent to PhoneVerificationFragment, which starts it for a
 * result under its smsConsentRequestCode. A null intent or a cancellation does nothing.
 */
package app.account;

import android.content.Intent;

public final class IntentLauncher implements app.sms.IntentLauncher.IntentLauncherCallback {

    public final PhoneVerificationFragment owner;

    public IntentLauncher(PhoneVerificationFragment phoneVerificationFragment) {
        this.owner = phoneVerificationFragment;
    }

    @Override
    public void onResult(Intent intent) {
        if (intent != null) {
            PhoneVerificationFragment owner = this.owner;
            owner.startActivityForResult(intent, owner.smsConsentRequestCode);
        }
    }

    @Override
    public void onCancelled() {
    }

}
