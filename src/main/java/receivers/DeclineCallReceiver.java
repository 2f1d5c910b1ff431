package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import api2.BaseApiClient;

import app.api.VisitCallApi;

import net.lorvabex.professionals.service.IncomingCallService;

/**
 * The "decline" button of the incoming-call notification: stops the ringing, removes the
 * notification (id 0) and tells the server the call is cancelled (extras "vid" and "cid").
 */
public final class DeclineCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, IncomingCallService.class));
        NotificationManagerCompat.from(context).cancel(0);
        VisitCallApi api = VisitCallApi.getInstance(context.getApplicationContext());
        api.updateContext(context.getApplicationContext());
        // As VisitCallApi.cancelCall, without its loading dialog (there is no screen here).
        api.sendJsonRequest(api.buildUrl("visits/") + intent.getStringExtra("vid") + "/calls/"
                + intent.getStringExtra("cid") + "/cancel", 1, "AX", null, api.buildHeaders(context), false,
                new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess(String message, String data) {
                Log.e("Q#_decline", "cancel call: SUCCESS!");
            }

            @Override
            public void onFailure(String message, String error) {
                Log.e("Q#_decline", "cancel call: FAILED! " + message);
            }
        });
    }
}
