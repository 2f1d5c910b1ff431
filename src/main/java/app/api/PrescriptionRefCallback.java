/*
 * Stores the prescription_ref from a successful response through PreferenceStore.savePr, using the
 * PrescriptionApi's context, then forwards the whole body. A body that lacks that key or isn't
 * JSON becomes onFailure with the exception text, and nothing is saved.
 */
package app.api;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionRefCallback implements BaseApiClient.ApiCallback {
    public final PrescriptionApi api;
    public final BaseApiClient.ApiCallback callback;
    public PrescriptionRefCallback(PrescriptionApi api, BaseApiClient.ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override public void onSuccess2(String message, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String prescriptionRef = jsonObject.getString("prescription_ref");
            PreferenceStore.savePr(api.getContext(), prescriptionRef);
            callback.onSuccess2(message, data);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(message, e.toString());
        }
    }
    /**
     * Failures pass through unchanged, with no null checks.
     */
    @Override public void onFailure(String error, String code) { callback.onFailure(error, code); }
}
