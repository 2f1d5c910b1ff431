/*
 * Reply handler for a ProfessionalQualificationFragment request. Success shows the message as a
 * success toast and then calls the fragment's fetchDegrees(). Failure only shows the message as an
 * error toast and does not touch the fragment.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToastUtils;
import api2.BaseApiClient;

public final class ProfessionalQualificationCallback implements BaseApiClient.ApiCallback {
    public final ProfessionalQualificationFragment fragment;

    public ProfessionalQualificationCallback(ProfessionalQualificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccess( fragment.context, message);
        fragment.fetchDegrees();
    }

    @Override // ApiCallback
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showError(fragment.context, message);
    }
}
