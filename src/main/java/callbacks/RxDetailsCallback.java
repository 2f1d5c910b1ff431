package callbacks;

import android.util.Log;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionPreviewFragment;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;

/**
 * Receives the drug details of one medicine of the prescription preview: the drug is attached to
 * its Rx, which is then listed in the preview's medicine list. A reply without details adds
 * nothing.
 */
public final class RxDetailsCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionPreviewFragment fragment;
    public final Rx rx;

    public RxDetailsCallback(EPrescriptionPreviewFragment fragment, Rx rx) {
        this.fragment = fragment;
        this.rx = rx;
    }

    @Override
    public void onSuccess2(String toastMessage, String data) {
        if (data == null || data.isEmpty()) {
            Log.e("Q#_e_pres_preview", "drug details empty => " + toastMessage);
            return;
        }
        try {
            Medicine medicine = PreferenceStore.getJsonMapper().fromJson(data, Medicine.class);
            rx.setMedicine(medicine);
            fragment.rxAdapter.addItem(rx);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Q#_e_pres_preview", "drug details parse failed => " + e);
        }
    }

    @Override
    public void onFailure(String failureTitle, String failureMessage) {
        Log.e("Q#_e_pres_preview", "drug details fetch failed => " + failureTitle + " >|< " + failureMessage);
    }
}
