/*
 * Handles the pending-prescription reply for PatientQueueFragment. The body is a JSON object whose
 * "data" field holds an array. A non-empty array shows the pending banner with its count and
 * appends each entry, mapped to ModelVisit, to the fragment's visits list. An empty array hides
 * the banner, and failures are only logged.
 */
package patientqueue;

import android.util.Log;
import android.view.View;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionResponseHandler implements BaseApiClient.ApiCallback {
    public final PatientQueueFragment owner;

    public PrescriptionResponseHandler(PatientQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String response) {
        // A null or empty body is ignored and leaves the banner as it was.
        if (null != response && response.length() > 0) {
            try {
                JSONObject responseJson = new JSONObject(response);
                // Reading "data" as a string and re-parsing it accepts either a real array or a
                // string holding array JSON.
                JSONArray jsonArray = new JSONArray(responseJson.getString("data"));
                if(jsonArray.length()>0){
                    owner.getBinding().clPendingPrescription.setVisibility(View.VISIBLE);
                    owner.getBinding().tvPendingPrescription.setText(owner.getContext()!=null?owner.getContext().getString(
                            R.string.fmt_pending_prescription,jsonArray.length()):null);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ModelVisit prescription = PreferenceStore.getJsonMapper()
                                .fromJson(jsonObject.toString(), ModelVisit.class);
                        // visits is not cleared here, so each success appends to whatever it
                        // already holds.
                        owner.visits.add(prescription);
                    }
                } else {
                    owner.getBinding().clPendingPrescription.setVisibility(View.GONE);
                }
            } catch (JSONException x) {
                x.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String message, String response) {
        Log.d("Q#_", message);
    }
}
