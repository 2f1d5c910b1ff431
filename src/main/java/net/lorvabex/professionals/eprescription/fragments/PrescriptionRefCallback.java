/*
 * Turns the server reply to a prescription-initialization request into a callback. On success it
 * reads "prescription_ref" from the JSON and passes it to onPrescriptionInitialized. A missing
 * key, bad JSON or a failed request ends in showToast instead.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.util.Log;

import api2.BaseApiClient;

import callbacks.PrescriptionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionRefCallback implements BaseApiClient.ApiCallback {
    private final PrescriptionCallback callback;

    public PrescriptionRefCallback(PrescriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String message, String data) {
        Log.e("Q#_epres", message);
        try {
            JSONObject object = new JSONObject(data);
            String presRef = object.getString("prescription_ref");
            Log.d("Q#_EPC", "onSuccess: presRef:" + presRef);
            callback.onPrescriptionInitialized(presRef);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.showToast(e.toString());
        }
    }

    /**
     * The failure message is shown to the user; the code goes only to the log.
     */
    @Override
    public void onFailure(String message, String code) {
        callback.showToast(message);
        Log.e("Q#_epres", message + " >|< " + code);
    }
}
