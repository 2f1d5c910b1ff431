package app.consultation;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

import app.core.AppConfig;

import dialogs.LoadingDialog;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the patient view from the shared user that the profile request has already filled.
 */
final class ProfileLoadCallback implements ApiCallback {
    private final PatientProfileFragment owner;
    private final LoadingDialog onDone;

    @Override
    public void onSuccess2(@NonNull final String message, @NonNull final String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        this.owner.user = AppConfig.getInstance().user;
        this.owner.showUserData();
        // The dialog is dismissed on success and on failure; the refresh flag is cleared only on
        // success, so a failed load is retried the next time the view is set up (as in
        // ProfileDashboardFragment).
        this.onDone.dismiss();
        AppConfig.getInstance().isRefreshing = false;
    }

    @Override
    public void onFailure(@NonNull final String message, @NonNull final String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        final PatientProfileFragment owner = this.owner;
        PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
        ToastUtils.showError(owner.context, message);
        this.onDone.dismiss();
    }

    public ProfileLoadCallback(final PatientProfileFragment owner, final LoadingDialog onDone) {
        this.owner = owner;
        this.onDone = onDone;
    }
}
