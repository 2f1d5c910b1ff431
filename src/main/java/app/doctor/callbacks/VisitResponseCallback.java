/*
 * Handles the visits list reply for UploadPrescriptionFragment: it picks the visit that matches
 * the fragment's visitId, stores it and fills the screen from it.
 */
package app.doctor.callbacks;

import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import api2.BaseApiClient.ApiCallback;

import app.core.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitResponseCallback implements ApiCallback {
    public final UploadPrescriptionFragment fragment;

    public VisitResponseCallback(UploadPrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String message, String data) {
        // Loading is dismissed first on every path, including the failure callback.
        fragment.dismissLoadingSafely();
        if (data != null && !data.isEmpty()) {
            try {
                JSONObject object = new JSONObject(data);
                JSONArray array = new JSONArray(object.getString("data"));
                // Only the first visit whose id equals visitId is used; if none match,
                // fragment.visit keeps its old value and nothing is populated.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject visitObject = array.getJSONObject(i);
                    ModelVisit visit = PreferenceStore.getJsonMapper()
                            .fromJson(visitObject.toString(), ModelVisit.class);

                    if (visit.id == fragment.visitId) {
                        fragment.visit = visit;
                        // visit must be assigned before populateVisit is called with the fragment.
                        UploadPrescriptionFragment.populateVisit(fragment);
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        fragment.dismissLoadingSafely();
    }
}
