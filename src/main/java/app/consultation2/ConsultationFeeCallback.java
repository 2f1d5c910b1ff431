/*
 * Handles the server reply after ConsultationFragment submits its fee settings. On success it
 * shows a toast, then either pushes UploadNIDFragment when the screen is part of registration, or
 * sets the global refresh flag and pops back when it is not. On failure it parses the error body
 * as a JSON object and puts each reported message on the matching fee, day or minutes input. An
 * error body that is not a JSON object throws inside the try, so only the toast and a stack trace
 * result.
 */
package app.consultation2;

import android.os.Bundle;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import api2.BaseApiClient;
import app.core.AppConfig;

import app.util.ToastUtils;

import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;
import net.lorvabex.professionals.ui.fragments.doctor_registration.UploadNIDFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsultationFeeCallback implements BaseApiClient.ApiCallback {
    /**
     * The screen whose registration flag, view binding and navigation this callback drives.
     */
    public final ConsultationFragment fragment;

    public ConsultationFeeCallback(ConsultationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(@NonNull String message, @NonNull String data) {
        ToastUtils.showSuccessToast(fragment.getFragmentContext(), message);
        // True moves forward to the next registration step, and false closes this screen instead.
        if (fragment.isRegistration) {
            ((DoctorRegistrationActivity)
                    fragment.requireActivity()).hideTopLayout();

            Fragment nextFragment = new UploadNIDFragment();
            nextFragment.setArguments(new Bundle());
            // The tag "U" is handed to showFragment together with the new UploadNIDFragment, which
            // gets an empty argument Bundle.
            fragment.showFragment(nextFragment, "U"); //next fragment for registration
        } else {
            // This is set before popping so that code reading isRefreshing after the back
            // navigation sees true.
            AppConfig.getInstance().isRefreshing = true;
            // getParentFragmentManager throws IllegalStateException on a fragment that is not
            // attached, so the pop is skipped in that case.
            if (fragment.isAdded())
                fragment.getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onFailure(@NonNull String message, @NonNull String error) {
        ToastUtils.showErrorToast(fragment.getFragmentContext(), message);
        try {
            JSONObject errorObject = new JSONObject(error);
            Log.d("ConsultationFragment", "onError: " + errorObject);
            String errorString = errorObject.toString();

            // The trailing quote matches only the end of the key, so a body such as
            // {"standard_fee_discount":"x"} does not also put an error on the standard fee field.
            if (errorString.contains("standard_fee\"")) {
                ((AutoCompleteTextView) fragment.getBinding().standardFee.editText).setError(ConsultationFragment.cleanJsonString(fragment, errorObject.getString("standard_fee")));
            }
            if (errorString.contains("follow_up_fee\"")) {
                ((AutoCompleteTextView) fragment.getBinding().followUpFee.editText).setError(ConsultationFragment.cleanJsonString(fragment, errorObject.getString("follow_up_fee")));
            }
            if (errorString.contains("standard_fee_discount")) {
                ((AutoCompleteTextView) fragment.getBinding().standardFeeDiscount.editText).setError(ConsultationFragment.cleanJsonString(fragment, errorObject.getString("standard_fee_discount")));
            }
            if (errorString.contains("follow_up_fee_discount")) {
                ((AutoCompleteTextView) fragment.getBinding().followUpFeeDiscount.editText).setError(ConsultationFragment.cleanJsonString(fragment, errorObject.getString("follow_up_fee_discount")));
            }
            // These two widgets read their own key out of the object, so no cast or
            // cleanJsonString call is needed.
            if (errorString.contains("follow_up_within_day")) {
                fragment.getBinding().followUpWithinDay.setErrorFromJson(errorObject, "follow_up_within_day");
            }
            if (errorString.contains("average_waiting_minutes")) {
                fragment.getBinding().averageWaitingMinutes.setErrorFromJson(errorObject, "average_waiting_minutes");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
