/*
 * Handles the server's reply to a bio save. Both outcomes show the server message as a toast.
 * Success also sets the shared AppConfig refresh flag and pops the parent back stack.
 */
package app.profile.edit;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppConfig;

import app.util.ToastUtils;
/**
 * Result of saving the bio: on success asks for a refresh and leaves the
 * screen.
 */
public final class BioCallback implements BaseApiClient.ApiCallback {
    public final EditBioFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccess(fragment.context, message);
        AppConfig.getInstance().isRefreshing = true;
        // The pop is skipped once the fragment is no longer added, because
        // getParentFragmentManager throws when the fragment has no fragment manager.
        if (this.fragment.isAdded()) {
            this.fragment.getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showError(fragment.context, message);
    }

    public BioCallback(EditBioFragment fragment) {
        this.fragment = fragment;
    }
}
