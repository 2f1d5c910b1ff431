package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import net.lorvabex.professionals.service.IncomingCallService;

/**
 * The "decline" button of the incoming-call notification: stops the ringing and removes the
 * notification (id 0).
 */
public final class DeclineCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, IncomingCallService.class));
        NotificationManagerCompat.from(context).cancel(0);
    }
}
