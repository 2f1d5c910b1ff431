package galteren;

import api2.BaseApiClient;
import dialogs.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import app.util.ToastUtils;

/**
 * Closes the loading dialog after a call; on success it clears the bottom sheet, on failure it may
 * reshow the pending sheet.
 */
public final class ProgressDismissListener implements BaseApiClient.ApiCallback {
    public final DashboardActivity activity;

    public ProgressDismissListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        DashboardActivity dashboardActivity = this.activity;
        LoadingDialog loadingDialog = dashboardActivity.loadingDialog;
        // Dismisses only a dialog that exists and is showing, so a second callback is harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LoadingDialog loadingDialog2 = dashboardActivity.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog2);
            loadingDialog2.dismiss();
        }
        // Dropping the reference lets a later sheet be created afresh.
        this.activity.bottomSheet = null;
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        DashboardActivity dashboardActivity = this.activity;
        LoadingDialog loadingDialog = dashboardActivity.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LoadingDialog loadingDialog2 = dashboardActivity.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog2);
            loadingDialog2.dismiss();
        }
        // Runs before the toast, so the pending sheet can show even though the call failed.
        this.activity.showPendingSheetIfIdle();
        ToastUtils.showError(this.activity.getApplicationContext(), message);
    }
}
