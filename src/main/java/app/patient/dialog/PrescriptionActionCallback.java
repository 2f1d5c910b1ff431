/*
 * Handles the API result of a prescription action for EPrescriptionTabFragment. On success it
 * toasts the server message and then calls submitPrescriptionRequest(true) on the fragment. On
 * failure it toasts the message only when that message is non-empty, and the error string is never
 * shown.
 */
package app.patient.dialog;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;
import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionActionCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionTabFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        BaseFragmentNewViewBinding fragment = this.fragment;
        EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
        ToastUtils.showSuccess(fragment.context, message);
        // Reached only on success and after the toast, so the follow-up request never starts from
        // a failure.
        this.fragment.submitPrescriptionRequest(true);
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // An empty message shows nothing, e.g. onFailure("", "timeout") is silent.
        if ((message.length() > 0 ? 1 : 0) != 0) {
            BaseFragmentNewViewBinding fragment = this.fragment;
            EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
            ToastUtils.showError(fragment.context, message);
        }
    }

    public PrescriptionActionCallback(EPrescriptionTabFragment fragment) {
        this.fragment = fragment;
    }
}
