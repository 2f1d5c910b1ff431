/*
 * Handles the response to removing one Rx from NewEPrescriptionRx. On HTTP 200 it drops the Rx
 * from the medicines list and the adapter, refreshes the empty state and shows the server's status
 * message. Any other code, or a null response, shows a failure toast and logs. The fragment's list
 * and adapter stay unchanged on failure.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.content.Context;
import android.util.Log;

import app.core.PreferenceStore;

import app.network.api.NetworkHelper;

import app.util.ToastUtils;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Rx;
import net.lorvabex.professionals.eprescription.models.StatusMessage;

public final class RxRemoveCallback implements NetworkHelper.ResponseCallback {

    public final NewEPrescriptionRx fragment;
    public final Rx rx;

    public RxRemoveCallback(NewEPrescriptionRx fragment, Rx rx) {
        this.fragment = fragment;
        this.rx = rx;
    }

    @Override
    public final void onResult(retrofit2.Response<okhttp3.ResponseBody> response) {
        String message;
        StatusMessage statusMessage;
        final Context context = fragment.context;
        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 take the failure
        // branch.
        if (response != null && response.code() == 200) {
            Log.e("Q#_epres", "remove indication/rx success on NewEPrescriptionRx => " + response.message());
            // The list and adapter are updated before the body is parsed, so the item disappears
            // even when the body cannot be read. Rx does not override equals, so remove matches
            // only the same instance that was added.
            fragment.medicines.remove(rx);
            fragment.medicineAdapter.removeItem(rx);
            fragment.updateEmptyState();
            try {
                // body().string() consumes the body. Any exception while reading or mapping it
                // falls back to the message_successfully_removed string, so a success toast is
                // still shown.
                statusMessage = PreferenceStore.getJsonMapper().fromJson(
                        response.body().string(),
                        StatusMessage.class
                );
                message = statusMessage.getMessage();
            } catch (Exception exception) {
                exception.printStackTrace();
                message = context.getString(R.string.message_successfully_removed);
            }
            ToastUtils.showSuccess(fragment.context, message);
        } else {
            // Both failure branches show the same toast; they differ only in whether
            // response.message() is logged.
            if (response != null) {
                ToastUtils.showError(context, context.getString(R.string.message_failed_to_remove));
                Log.e("Q#_epres", "NewEPrescriptionRx failed to remove => " + response.message());
            } else {
                ToastUtils.showError(context, context.getString(R.string.message_failed_to_remove));
                Log.e("Q#_epres", "NewEPrescriptionRx failed to remove");
            }
        }
    }
}
