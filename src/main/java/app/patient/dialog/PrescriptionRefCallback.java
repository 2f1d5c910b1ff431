/*
 * Receives the prescription reference created for the add-medicine screen. The reference is read
 * from the "prescription_ref" field, saved through PreferenceStore and kept on the fragment. When
 * an Rx is being edited, the reference is also stamped on it before savePrescription is called.
 */
package app.patient.dialog;

import android.content.Context;
import android.util.Log;

import api2.BaseApiClient;
import app.core.PreferenceStore;
import app.util.ToastUtils;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionRefCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionAddMedicineFragment fragment;

    public PrescriptionRefCallback(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Log.e("Q#_epres", message);
        try {
            JSONObject json = new JSONObject(data);
            // A body without this string field throws a JSONException and ends in the error toast,
            // so nothing is stored.
            String pref = json.getString("prescription_ref");
            PreferenceStore.savePr(fragment.context, pref);
            fragment.prescriptionRef = pref;
            Rx rx = fragment.editingRx;
            // With no Rx being edited, the reference is only stored.
            if (rx != null) {
                // The reference is set before saving, so the saved Rx carries it.
                rx.setPrescriptionRef(pref);
                fragment.savePrescription(fragment.editingRx);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Context context = fragment.context;
            ToastUtils.showError(context, context.getString(R.string.message_something_went_wrong_try_again_later));
        }
    }

    @Override
    public void onFailure(String message, String data) {
        ToastUtils.showError(fragment.context, message);
        // The message and the raw body are logged together, separated by " >|< ".
        Log.e("Q#_epres", message + " >|< " + data);
    }
}
