/*
 * Handles the reply to the ringing request made for ReceiveCallFragment. Success is only logged,
 * and failure is logged and also shown as an error toast.
 */
package app.consultation;

import android.util.Log;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

final class RingApiCallback implements ApiCallback {
    private final ReceiveCallFragment owner;

    @Override
    public void onSuccess2(@NonNull final String message, @NonNull final String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        Log.e("Q#_api", "ringing api: SUCCESS!");
    }

    @Override
    public void onFailure(@NonNull final String message, @NonNull final String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("Q#_api", "ringing api: FAILED!");
        // An empty message leaves nothing to show, so the failure stays in the log only; for
        // example, a message of "" gives no toast.
        if (message.length() > 0) {
            final ReceiveCallFragment owner = this.owner;
            ReceiveCallFragment.Companion companion = ReceiveCallFragment.Companion;
            ToastUtils.showError(owner.context, message);
        }
    }

    public RingApiCallback(final ReceiveCallFragment owner) {
        this.owner = owner;
    }
}
