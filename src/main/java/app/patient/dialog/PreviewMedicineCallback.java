/*
 * Completes one prescription line on the preview screen, where the Rx is fixed at construction.
 * When its medicine details arrive, they are mapped to a Medicine and attached to that Rx, and the
 * Rx is appended to rxAdapter. Each successful response adds exactly one row, in the order the
 * responses arrive.
 */
package app.patient.dialog;

import android.util.Log;

import api2.BaseApiClient;
import app.core.PreferenceStore;
import app.util.ToastUtils;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionPreviewFragment;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONObject;

public final class PreviewMedicineCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionPreviewFragment fragment;
    public final Rx rx;

    public PreviewMedicineCallback(EPrescriptionPreviewFragment fragment, Rx rx) {
        this.fragment = fragment;
        this.rx = rx;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Log.e("Q#_epres", "drug details fetch success by drug ref from rx on EPrescriptionPreviewFragment.fetchMedicineDetails => " + data);
        // An empty body shows a warning and the Rx is not added.
        if (data.isEmpty()) {
            ToastUtils.showWarning(fragment.context, message);
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            Medicine medicine = PreferenceStore.getJsonMapper().fromJson(json.toString(), Medicine.class);
            rx.setMedicine(medicine);
            // The Rx is added only after its medicine has been set.
            fragment.rxAdapter.addItem(rx);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Q#_epres", "EPrescriptionPreviewFragment.fetchMedicineDetails => " + e.toString());
        }
    }

    @Override
    public void onFailure(String message, String data) {
        Log.e("Q#_epres", "EPrescriptionPreviewFragment.fetchMedicineDetails => " + message);
    }
}
