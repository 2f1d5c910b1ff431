/*
 * Handles the reply to a prescription-reference request made by RxDialogFragment. On success it
 * takes "prescription_ref" from the JSON data, saves it through PreferenceStore and stores it on
 * the fragment. If the fragment holds an Rx, the reference is written into it and the Rx goes to
 * savePrescription. Bad JSON or a failed call ends in an error toast.
 */
package app.patientinfo.dialog;

import android.content.Context;
import android.util.Log;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToastUtils;

import app.core.PreferenceStore;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.dialog.RxDialogFragment;
import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionRefCallback implements BaseApiClient.ApiCallback {
    public final RxDialogFragment fragment;

    public PrescriptionRefCallback(RxDialogFragment rxDialogFragment) {
        this.fragment = rxDialogFragment;
    }

    @Override // api2.BaseApiClient.ApiCallback
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        Log.e("Q#_epres", message);
        try {
            // Throws JSONException if the data is not a JSON object or lacks the key; only that
            // exception is caught below.
            String string = new JSONObject(data).getString("prescription_ref");
            PreferenceStore.savePr(this.fragment.activity, string);
            RxDialogFragment rxDialogFragment = this.fragment;
            rxDialogFragment.prescriptionRef = string;
            Rx rx = rxDialogFragment.rx;
            if (rx != null) {
                RxDialogFragment rxDialogFragment2 = this.fragment;
                rx.setPrescriptionRef(string);
                // The reference is set on the Rx before saving, so the saved prescription carries
                // it.
                rxDialogFragment2.savePrescription(rx);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Context context = this.fragment.activity;
            String errorText;
            // With no activity, the text falls back to an empty string and getString is not
            // called.
            if (context == null || (errorText = context.getString(R.string.message_something_went_wrong_try_again_later)) == null) {
                errorText = "";
            }
            ToastUtils.showError(context, errorText);
        }
    }

    @Override // api2.BaseApiClient.ApiCallback
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showError(this.fragment.activity, message);
        // Both strings are joined with " >|< " in one log line.
        Log.e("Q#_epres", message + " >|< " + error);
    }
}
