/*
 * Handles the logout API reply for MoreFragment. On success it shows the message, then clears
 * local state in this order: the saved user becomes null, 0 is stored under the "PS"/"OPC" entry,
 * and the session is cleared. If the fragment still has an activity, it then unsubscribes the
 * dashboard's channels and starts the login screen with an extra. On failure it only shows the
 * message.
 */
package app.profile.edit;

import api2.BaseApiClient;
import api2.BaseBindingActivity;
import api2.BaseFragmentNewViewBinding;

import app.core.AppConfig;
import app.core.PreferenceStore;
import app.util.ToastUtils;
import java.util.Objects;

import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

public final class LogoutCallback implements BaseApiClient.ApiCallback {
    public final MoreFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        BaseFragmentNewViewBinding baseFragment = this.fragment;
        MoreFragment.Companion companion = MoreFragment.Companion;
        ToastUtils.showSuccess(baseFragment.context, message);
        // Throws NullPointerException if the AppConfig instance is null, before any local state is
        // cleared.
        Objects.requireNonNull(AppConfig.getInstance());
        Objects.requireNonNull(AppConfig.getInstance());
        PreferenceStore.saveUser(this.fragment.context, null);
        PreferenceStore.putValue(this.fragment.context, 0, "PS", "OPC");
        PreferenceStore.clearSession(this.fragment.context);
        // A detached fragment still has its local state cleared but is not navigated. An attached
        // one must be hosted by a DashboardActivity, or the cast throws.
        if (this.fragment.getActivity() != null) {
            DashboardActivity activity = (DashboardActivity) this.fragment.getActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
            activity.unsubscribeChannels();
            BaseBindingActivity baseActivity = (DashboardActivity) this.fragment.getActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNull(baseActivity);
            baseActivity.startActivityWithExtra(LoginActivity.class, "aa", "A");
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        BaseFragmentNewViewBinding baseFragment = this.fragment;
        MoreFragment.Companion companion = MoreFragment.Companion;
        ToastUtils.showError(baseFragment.context, message);
    }

    public LogoutCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
