/*
 * Completes a request for PostConsultationFragment. On success it clears stored preferences
 * through PreferenceStore.clearPr and opens the dashboard if any data came back. On failure it
 * toasts the message only when it is non-empty.
 */
package app.doctor.callbacks;

import api2.BaseApiClient;

import app.core.PreferenceStore;
import app.util.ToastUtils;
public final class OtpVerifyCallback implements BaseApiClient.ApiCallback {

    @Override
    public void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Preferences are cleared even when data is empty, in which case the dashboard is not
        // opened and the user stays on the current screen.
        PreferenceStore.clearPr(owner.context);
        if (!data.isEmpty()) {
            owner.openDashboard();
        }

    }

    @Override
    public void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        if (!message.isEmpty()) {
            ToastUtils.showError(owner.context, message);

        }
    }

    public final PostConsultationFragment owner;

    public OtpVerifyCallback(PostConsultationFragment postConsultationFragment) {
        owner=postConsultationFragment;
    }
}
