package app.patientinfo.dialog;

import api2.BaseApiClient;

import app.util.ToastUtils;

import app.core.PreferenceStore;

import net.lorvabex.professionals.eprescription.dialog.RxDialogFragment;
import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONObject;

/**
 * API callback for saving a prescription.
 * On success parses the returned JSON into [Rx], notifies [RxDialogFragment.listener] and
 * dismisses the dialog; with no data it shows the message as a warning, and errors are shown via [ToastUtils].
 */
public final class PrescriptionSaveCallback implements BaseApiClient.ApiCallback {

    public final RxDialogFragment fragment;

    public PrescriptionSaveCallback(RxDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(final String rxMessage, final String rxData) {
        // Null and empty data are treated alike: nothing to parse, so the server message is shown
        // as a warning and the dialog stays open.
        if (rxData == null || rxData.length() == 0) {
            ToastUtils.showWarning(fragment.activity, rxMessage);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(rxData);
                // The parsed prescription is not used further; the parse mainly makes malformed
                // data fail into the catch before the listener is notified.
                Rx rx = PreferenceStore.jsonParser().fromJson(jsonObject.toString(), Rx.class);
                if (fragment.listener != null) {
                    // Notify that new prescription has been added
                    fragment.listener.onPrescriptionSaved();
                }
                // Dismiss only after the listener ran, and only when parsing succeeded.
                fragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                // The exception message may be null; it is passed to the toast as is.
                ToastUtils.showError(fragment.activity, e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String rxMessage, String error) {
        ToastUtils.showError(fragment.activity, rxMessage);
    }
}
