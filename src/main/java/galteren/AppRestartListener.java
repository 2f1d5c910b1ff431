package galteren;

import android.content.Intent;

import api2.BaseApiClient;
import app.runnables.UiMessageRunnable;
import database.DatabaseProvider;
import dialogs.LoadingDialog;
import api.ApiType;
import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * After a successful call, relaunches the dashboard as a fresh task and ends the process.
 */
public final class AppRestartListener implements BaseApiClient.ApiCallback {
    public final DashboardActivity activity;

    public AppRestartListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        new DatabaseProvider(this.activity);
        DashboardActivity dashboardActivity = this.activity;
        LoadingDialog loadingDialog = dashboardActivity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(dashboardActivity, (Class<?>) DashboardActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP together with FLAG_ACTIVITY_NEW_TASK (next line) starts the
        // dashboard in a cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboardActivity.startActivity(intent);
        // The process exits right after the start request, so nothing after this line runs.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // Failure is shown on the UI thread because this callback may arrive on another thread.
        this.activity.runOnUiThread(new UiMessageRunnable(this.activity, message, ApiType.LEGALS, 4));
    }
}
