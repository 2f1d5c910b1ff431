/*
 * Fills the medicine search results from a server response. The body is parsed as a JSON array of
 * Medicine objects, and each one is added to the fragment's adapter. rvMedicineSearch is shown
 * only when at least one medicine was added; otherwise it is made invisible.
 */
package app.patient.dialog;

import android.view.View;

import api2.BaseApiClient;
import app.core.PreferenceStore;
import app.util.ToastUtils;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionMedicineSearchFragment;
import net.lorvabex.professionals.eprescription.models.Medicine;

import org.json.JSONArray;

public final class MedicineSearchCallback implements BaseApiClient.ApiCallback {

    public final EPrescriptionMedicineSearchFragment fragment;
    public final boolean showOnResults;

    public MedicineSearchCallback(EPrescriptionMedicineSearchFragment fragment) {
        this.fragment = fragment;
        // Set to true here, so visibility depends only on the adapter's item count.
        showOnResults = true;
    }

    @Override
    public void onSuccess2(String message, String data) {
        // The adapter is cleared before the empty check, so an empty body still removes the
        // earlier results.
        fragment.adapter.clearItems();
        if (data.isEmpty()) {
            ToastUtils.showWarning(fragment.context, message);
            return;
        }
        try {
            JSONArray medicines = new JSONArray(data);
            for (int i = 0; i < medicines.length(); i++) {
                Medicine medicine = PreferenceStore.getJsonMapper().fromJson(medicines.getJSONObject(i).toString(), Medicine.class);
                fragment.adapter.addItem(medicine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showOnResults && fragment.adapter.getItemCount() > 0) {
            fragment.rvMedicineSearch.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the list's layout space, unlike GONE.
            fragment.rvMedicineSearch.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailure(String message, String data) {
        ToastUtils.showWarning(fragment.context, message);
        fragment.adapter.clearItems();
        fragment.rvMedicineSearch.setVisibility(View.INVISIBLE);
    }
}
