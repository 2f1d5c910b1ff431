package gi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.lorvabex.professionals.service.IncomingCallService;

/**
 * Registered by IncomingCallService while it rings; a broadcast that reaches it ends the ringing
 * by stopping the service.
 */
public final class IncomingCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, IncomingCallService.class));
    }
}
