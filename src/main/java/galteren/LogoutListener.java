package galteren;

import java.util.Objects;

import api2.BaseApiClient;
import app.core.AppConfig;
import app.core.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;
import app.util.ToastUtils;

/**
 * On successful logout, clears the local session and returns to the login screen.
 */
public final class LogoutListener implements BaseApiClient.ApiCallback {
    public final DashboardActivity activity;

    public LogoutListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccess(this.activity.getApplicationContext(), message);
        this.activity.dismissBottomSheet();
        Objects.requireNonNull(AppConfig.getInstance());
        Objects.requireNonNull(AppConfig.getInstance());
        // The session is cleared before unsubscribing and navigating, so the login screen starts
        // with no session data.
        PreferenceStore.clearSession(this.activity.getApplicationContext());
        this.activity.unsubscribeChannels();
        this.activity.startActivityWithExtra(LoginActivity.class, "aa", "A");
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // On failure the session is kept and only an error toast appears.
        ToastUtils.showError(this.activity.getApplicationContext(), message);
    }
}
