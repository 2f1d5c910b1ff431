package galteren;

import app.runnables.UiMessageRunnable;

import api2.BaseApiClient;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the fields request started from DashboardActivity.
 */
public final class DashboardSocketListener implements BaseApiClient.ApiCallback {
    public final DashboardActivity activity;

    public DashboardSocketListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(String s, String s2) {
        Intrinsics.checkNotNullParameter(s, "message");
        Intrinsics.checkNotNullParameter(s2, "data");
        // The legals request starts only after the fields request succeeds; like the failure, it is
        // handed to the UI thread, because this callback runs on an IO worker.
        activity.runOnUiThread(activity::renewLegals);
    }

    @Override
    public final void onFailure(String s, String s2) {
        Intrinsics.checkNotNullParameter(s, "message");
        Intrinsics.checkNotNullParameter(s2, "error");
        // The failure is handed to the UI thread, because this callback may run elsewhere.
        activity.runOnUiThread(new UiMessageRunnable(activity, s, api.ApiType.FIELDS, 4));
    }
}
