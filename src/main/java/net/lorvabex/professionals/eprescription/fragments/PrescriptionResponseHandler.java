/*
 * Parses the prescription JSON returned by a successful call and hands each section to
 * NewEPrescriptionFragment in a fixed order. The order is indications, diagnoses, advice,
 * investigations, notes and drugs, followed by raw_contents, follow-up and referring. Empty data
 * shows the server message as a warning toast instead. A failure is only logged.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.util.Log;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import app.util.ToastUtils;

import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionResponseHandler implements BaseApiClient.ApiCallback {

    public final NewEPrescriptionFragment fragment;

    public PrescriptionResponseHandler(NewEPrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess2(String message, String data) {
        Log.d("Q#_NEPF", "onSuccess: inside on success");
        if (!data.isEmpty()) {
            try {
                // All required sections share one try block, and getJSONArray throws when a key is
                // missing or not an array. If "advice" is absent, complaints and diagnoses are
                // already restored, but investigations, notes, drugs and everything after are
                // never loaded.
                JSONObject jsonObject = new JSONObject(data);
                jsonObject = jsonObject.getJSONObject("prescription");
                JSONArray array;
                array = jsonObject.getJSONArray("indications");
                fragment.restoreComplaints(array);
                array = jsonObject.getJSONArray("diagnoses");
                fragment.loadDiagnoses(array);
                array = jsonObject.getJSONArray("advice");
                fragment.restoreAdvices(array);
                array = jsonObject.getJSONArray("investigations");
                // The "investigations" array is passed to loadIndications.
                fragment.loadIndications(array);
                array = jsonObject.getJSONArray("notes");
                fragment.loadNotes(array);
                // doctor recommended rxes
                array = jsonObject.getJSONArray("drugs");
                for (int i = 0; i < array.length(); i++) {
                    // Only JSONException is caught per drug, so one malformed entry is skipped and
                    // the loop goes on. Any other exception from the mapper jumps to the outer
                    // catch and stops all later sections.
                    try {
                        Rx rx = PreferenceStore.getJsonMapper().fromJson(array.getJSONObject(i).toString(), Rx.class);
                        // Every parsed Rx takes the fragment's prescriptionRef, replacing any
                        // prescription_ref read from the JSON.
                        rx.setPrescriptionRef(fragment.prescriptionRef);
                        fragment.fetchMedicineDetails(rx, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The empty state is updated once, after every drug has been handed to
                // fetchMedicineDetails.
                fragment.updateEmptyState();
                array = jsonObject.getJSONArray("raw_contents");
                // An empty raw_contents array skips the management-plan parse entirely.
                if (array.length() != 0)
                    fragment.parseManagementPlanArray(array);
                // follow-up is optional, and has() guards it so a missing key does not abort the
                // parse.
                if (jsonObject.has("follow-up")) {
                    JSONObject followUp = jsonObject.getJSONObject("follow-up");
                    fragment.parseFollowupObject(followUp);
                }
                // A missing or JSON-null "referring" still calls parseReferralDetails, with null,
                // so the fragment is told about the referral section either way.
                if (jsonObject.has("referring") && !jsonObject.isNull("referring")) {
                    jsonObject = jsonObject.getJSONObject("referring");
                    fragment.parseReferralDetails(jsonObject);
                } else {
                    fragment.parseReferralDetails(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Q#_epres", e.getLocalizedMessage());
            }
        } else {
            Log.d("Q#_NEPF", "onSuccess: data is empty");
            ToastUtils.showWarning(fragment.context, message);
        }
    }

    @Override
    public final void onFailure(String data, String message) {
        Log.e("Q#_epres", message + " >|< " + data);
    }
}
