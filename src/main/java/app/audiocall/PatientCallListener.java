/*
 * Handles the reply to an API request that calls a patient for an AudioCallFragment. On success it
 * stores the returned call id on the fragment and in the shared SipAndApiCallID. A failed request
 * or an unreadable reply sends the user home through openHome.
 */
package app.audiocall;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import api2.BaseApiClient;

import app.call.model.SipAndApiCallID;

import org.json.JSONObject;

public final class PatientCallListener implements BaseApiClient.ApiCallback {
    public final AudioCallFragment owner;

    public PatientCallListener(AudioCallFragment owner) {
        this.owner = owner;
    }

    public void onSuccess2(String message, String data) {
        try {
            JSONObject response = new JSONObject(data);
            this.owner.callId = response.getString("id");
            MutableLiveData<Object> liveData = this.owner.getViewModel().liveData;
            AudioCallFragment fragment = this.owner;
            SipAndApiCallID callIds = (SipAndApiCallID) liveData.getValue();
            if(callIds != null) {
                callIds.setApiCallId(fragment.callId);
            }

            // Setting the same object again makes LiveData notify observers of the changed
            // apiCallId; setValue must run on the main thread.
            liveData.setValue(liveData.getValue());
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("onSuccess: ");
            errorMessage.append(e.getLocalizedMessage());
            Log.d(this.owner.logTag, errorMessage.toString());
            this.owner.openHome();
        }

        // This also runs after the failure path, so the logged id may be null or a previous value.
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("onSuccess: Call To Patient call id: ");
        logMessage.append(this.owner.callId);
        Log.d(this.owner.logTag, logMessage.toString());
    }

    public void onFailure(String message, String error) {
        this.owner.openHome();
    }
}
