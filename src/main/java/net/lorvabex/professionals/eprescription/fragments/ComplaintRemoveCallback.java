/*
 * Handles the server reply to removing one chief-complaint Indication from a
 * NewEPrescriptionChiefComplaint screen. Only HTTP 200 counts as success. On success the item is
 * dropped from the screen's list, its name set and the adapter, the visibility is refreshed, and a
 * toast shows the server's message. Any other code, or a null response, leaves the lists as they
 * were and shows a failure toast.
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

public final class ComplaintRemoveCallback implements NetworkHelper.ResponseCallback {
    public final NewEPrescriptionChiefComplaint complaint;
    public final Indication indication;

    public ComplaintRemoveCallback(NewEPrescriptionChiefComplaint complaint, Indication indication) {
        this.complaint = complaint;
        this.indication = indication;
    }

    @Override
    public final void onResult(Response httpResponse) {
        if (null != httpResponse && httpResponse.raw().code() == 200) {
            Log.e("Q#_epres", "remove indication/chiefComplaint success on NewEPrescriptionChiefComplaint.removeIndicationFromRemoteServer => "
            + httpResponse.raw().message());
            // The item is removed locally before the body is read, so a parse failure below cannot
            // undo the removal.
            complaint.complaintList.remove(indication);
            complaint.complaintNames.remove(indication.getName());
            complaint.complaintAdapter.removeItem(indication);
            complaint.updateComplaintVisibility();
            String msg;
            try {
                // Any exception here, such as a null or unreadable body, non-JSON text or a null
                // StatusMessage, falls back to the generic removed-successfully string.
                StatusMessage statusMessage = PreferenceStore.getJsonMapper().fromJson(((ResponseBody) httpResponse.body()).string(), StatusMessage.class);
                msg = statusMessage.getMessage();
            } catch (Exception exception) {
                exception.printStackTrace();
                msg = complaint.context.getString(R.string.message_successfully_removed);
            }
            ToastUtils.showSuccess(complaint.context, msg);
        } else if (null != httpResponse) {
            ToastUtils.showError(complaint.context,
            complaint.context.getString(R.string.message_failed_to_remove));
            Log.e("Q#_epres", "NewEPrescriptionChiefComplaint.removeIndicationFromRemoteServer failed to remove => "
            + httpResponse.raw().message());
        } else {
            ToastUtils.showError(complaint.context,
            complaint.context.getString(R.string.message_failed_to_remove));
            Log.e("Q#_epres", "NewEPrescriptionChiefComplaint.removeIndicationFromRemoteServer failed to remove");
        }
    }
}
