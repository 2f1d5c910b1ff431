/*
 * Handles the server reply to removing one advice Indication from a NewEPrescriptionAdvice screen.
 * Only HTTP 200 counts as success. On success the item leaves the screen's list, name set and
 * adapter, and a toast shows the server's message. Any other code, or a null response, leaves the
 * lists untouched and shows a failure toast.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.util.Log;

import app.core.PreferenceStore;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.StatusMessage;

import app.network.api.NetworkHelper;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.util.ToastUtils;

public final class AdviceRemoveCallback implements NetworkHelper.ResponseCallback {
    public final NewEPrescriptionAdvice advice;
    public final Indication indication;

    public AdviceRemoveCallback(NewEPrescriptionAdvice advice, Indication indication) {
        this.advice = advice;
        this.indication = indication;
    }

    @Override
    public final void onResult(Response httpResponse) {
        if (null != httpResponse && httpResponse.raw().code() == 200) {
            Log.e("Q#_epres", "remove indication/advice success on " +
            "NewEPrescriptionAdvice" +
            " => " + httpResponse.raw().message());
            // Local state changes before the body is parsed, so an unreadable body still leaves
            // the item removed from the screen.
            advice.adviceList.remove(indication);
            advice.adviceNames.remove(indication.getName());
            advice.adviceAdapter.removeItem(indication);
            advice.updateAdviceVisibility();
            String msg;
            try {
                // Any exception here, such as a missing or unreadable body, bad JSON or a null
                // parse result, falls back to the generic removed-successfully string.
                StatusMessage statusMessage = PreferenceStore.getJsonMapper().fromJson(((ResponseBody) httpResponse.body()).string(), StatusMessage.class);
                msg = statusMessage.getMessage();
            } catch (Exception exception) {
                exception.printStackTrace();
                msg = advice.context.getString(R.string.message_successfully_removed);
            }
            ToastUtils.showSuccess(advice.context, msg);
        } else if (null != httpResponse) {
            ToastUtils.showError(advice.context,
            advice.context.getString(R.string.message_failed_to_remove));
            Log.e("Q#_epres", "NewEPrescriptionAdvice failed to remove => "
            + httpResponse.raw().message());
        } else {
            ToastUtils.showError(advice.context,
            advice.context.getString(R.string.message_failed_to_remove));
            Log.e("Q#_epres", "NewEPrescriptionAdvice failed to remove");
        }
    }
}
