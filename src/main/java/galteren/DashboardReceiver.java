package galteren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Broadcast receiver that unsubscribes the dashboard's channels whenever any broadcast it is
 * registered for arrives.
 */
public final class DashboardReceiver extends BroadcastReceiver {
    public final DashboardActivity activity;

    public DashboardReceiver(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The intent's contents are ignored; any delivery triggers the unsubscribe.
        this.activity.unsubscribeChannels();
    }
}
