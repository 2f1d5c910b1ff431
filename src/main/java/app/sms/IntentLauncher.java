package app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast (SMS_RETRIEVED) and hands the consent intent, which the
 * screen starts for a result, to its listener; a timeout is reported as cancelled.
 */
public final class IntentLauncher extends BroadcastReceiver {

    /** What an OTP screen does with the consent intent. */
    public interface IntentLauncherCallback {
        void onResult(Intent intent);

        void onCancelled();
    }

    public IntentLauncherCallback listener;

    public final void setListener(IntentLauncherCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                listener.onResult((Intent) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
                break;
            case CommonStatusCodes.TIMEOUT:
                listener.onCancelled();
                break;
            default:
                break;
        }
    }
}
