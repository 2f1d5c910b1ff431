/*
 * Handles the reply after QualificationFragment saves a degree entry. On success it shows a toast,
 * then either opens ProfessionalQualificationFragment during registration or sets the global
 * refresh flag and closes the screen. On failure the parsed error object goes to the degree,
 * institute, passing year and duration inputs, each with the key it reports.
 */
package app.consultation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import api2.BaseApiClient;
import app.core.AppConfig;

import app.util.ToastUtils;

import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

import org.json.JSONException;
import org.json.JSONObject;

public final class DegreeDetailsCallback implements BaseApiClient.ApiCallback {

    public final QualificationFragment fragment;

    public DegreeDetailsCallback(QualificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(@NonNull String message, String data) {
        ToastUtils.showSuccessToast(fragment.getFragmentContext(), message);
        // The tag "F" goes with the next registration screen, and outside registration the current
        // screen is closed.
        if (fragment.isRegistration) {
            Fragment nextFragment = new ProfessionalQualificationFragment();
            nextFragment.setArguments(new Bundle());
            fragment.openFragment(nextFragment, "F");
        } else {
            AppConfig.getInstance().isRefreshing = true;
            // getFragmentManager returns null once the fragment is detached, and closeFragment is
            // skipped then.
            if (fragment.getFragmentManager() != null) {
                fragment.closeFragment();
            }
        }
    }

    @Override
    public void onFailure(@NonNull String message, String error) {
        ToastUtils.showErrorToast(fragment.getFragmentContext(), message);
        try {
            // An error body that is not a JSON object throws here, so no input gets an error.
            JSONObject errorObject = new JSONObject(error);
            MaterialSpinner degreeSpinner = fragment.binding.degreeSpinner;
            // Every widget receives the whole error object and looks up only its own key.
            degreeSpinner.setErrorFromJson(errorObject, "degree_id");

            MaterialEditText instituteEditText = fragment.binding.instituteEditText;
            instituteEditText.setJsonError(errorObject, "institute");

            MaterialSpinner passingYearSpinner = fragment.binding.passingYearSpinner;
            passingYearSpinner.setErrorFromJson(errorObject, "passing_year");

            MaterialSpinner durationSpinner = fragment.binding.durationSpinner;
            durationSpinner.setErrorFromJson(errorObject, "duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
