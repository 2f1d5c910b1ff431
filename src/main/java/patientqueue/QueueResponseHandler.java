/*
 * Rebuilds the shared static queue list from the queue reply, a bare JSON array of ModelQueue
 * entries, then refreshes the fragment in order: the heading count, the view choice, the adapter
 * contents, and a request for today's appointments. The loading overlay is swapped for the content
 * both on success and, through onFailure, on failure.
 */
package patientqueue;

import android.util.Log;
import android.view.View;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueueResponseHandler implements BaseApiClient.ApiCallback {

    public final PatientQueueFragment owner;

    public QueueResponseHandler(PatientQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String response) {
        // The list is cleared before parsing, so a malformed reply leaves it empty or partly
        // filled rather than stale.
        PatientQueueFragment.queues.clear();
        try {
            JSONArray jsonArray = new JSONArray(response);
            Log.e("PQF", "onSuccess: " + jsonArray);

            owner.getBinding().layoutSwipe.setRefreshing(false);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ModelQueue queue = PreferenceStore.getJsonMapper()
                        .fromJson(jsonObject.toString(), ModelQueue.class);
                // Only the first queue starts expanded.
                if(i==0){
                    queue.setExpanded(true);
                }
                PatientQueueFragment.queues.add(queue);
            }
            // The count is the number of entries parsed; with no attached context the heading is
            // set to null.
            owner.getBinding().txtPatientWaiting.setText(owner.getContext() != null ? owner.getContext().getString(
                    R.string.heading_patient_in_the_queue, PatientQueueFragment.queues.size()) : null);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            owner.getBinding().layoutSwipe.setRefreshing(false);
        }
        // These steps run after both a successful parse and a parse error, so the adapter gets the
        // current list and today's appointments are requested either way.
        Log.d("PQF", "showPatientData: called");
        owner.showAppropriateView();
        owner.queueAdapter.replaceItems(PatientQueueFragment.queues);
        Log.d("PQF", "getTodaysAppointments: called");
        owner.networkViewModel.repository.requestHelper.execute(
                owner.networkViewModel.repository.api.getTodaysAppointments());
        owner.getBinding().contentLayout.setVisibility(View.VISIBLE);
        owner.getBinding().layoutLoading.loadingContainer.setVisibility(View.GONE);
        owner.hideLoading();
    }

    @Override
    public void onFailure(String message, String response) {
        // The list is left unchanged on failure; the refresh indicator stops and the loading
        // overlay is swapped for the content.
        Log.d("Q#_", "onError: " + message);
        owner.getBinding().layoutSwipe.setRefreshing(false);
        owner.getBinding().contentLayout.setVisibility(View.VISIBLE);
        owner.getBinding().layoutLoading.loadingContainer.setVisibility(View.GONE);
        owner.hideLoading();
    }


}
