/*
 * Reads whether withdrawal details exist, then either shows the add-details panel or goes on to
 * the upload result, passing refresh through.
 */
package app.doctor.callbacks;

import android.view.View;

import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import api2.BaseApiClient.ApiCallback;

import app.core.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawalStatusCallback implements ApiCallback {
    public final UploadPrescriptionFragment fragment;
    public final boolean refresh;

    public WithdrawalStatusCallback(UploadPrescriptionFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(String message, String data) {
        if (data != null) {
            try {
                JSONObject object = new JSONObject(data);
                boolean isInfoAdded = object.getBoolean("is_added");
                // When details are missing, the panel is shown and showUploadResult is not called.
                if (!isInfoAdded) {
                    fragment.clAddWithdrawDetails.setVisibility(View.VISIBLE);
                } else {
                    fragment.showUploadResult(refresh);
                }
                // Onboarding is marked after either branch, but only when is_added was parsed; a
                // missing key throws and skips this step.
                PreferenceStore.markOnboarded(fragment.context);
            } catch (JSONException e) {
                e.printStackTrace();
                fragment.showUploadResult(refresh);
            }
        } else {
            // A null reply, like a failure, still goes on to the upload result.
            fragment.showUploadResult(refresh);
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        fragment.showUploadResult(refresh);
    }
}
