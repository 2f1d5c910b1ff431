package app.account;

import android.content.Intent;

public final class IntentLauncher implements app.intents.IntentLauncher.IntentLauncherCallback {

    public final PhoneVerificationFragment owner;

    public IntentLauncher(PhoneVerificationFragment phoneVerificationFragment) {
        this.owner = phoneVerificationFragment;
    }

    @Override
    public void launch(Intent intent) {
        if (intent != null) {
            PhoneVerificationFragment owner = this.owner;
            owner.startActivityForResult(intent, owner.smsConsentRequestCode);
        }
    }

    @Override
    public void onCancelled() {
    }

}
