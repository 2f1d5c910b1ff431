package galteren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Broadcast receiver of the local broadcast "b", which NotificationMessagingService sends for an
 * admin notification that arrives in the foreground: the dashboard shows it.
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
        this.activity.showAdminNotification(intent);
    }
}
