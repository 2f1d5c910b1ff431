/*
 * Handles the reply after ExperienceFragment saves an experience entry. On success it shows a
 * toast, then either replaces the screen with a new DoctorExperienceFragment during registration
 * or sets the global refresh flag and pops back. On failure it parses the error body and gives it
 * to the organization, department and designation fields.
 */
package app.consultation2;

import androidx.annotation.NonNull;

import api2.BaseApiClient;

import app.core.AppConfig;

import app.util.ToastUtils;

import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.ExperienceFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperienceCallback implements BaseApiClient.ApiCallback {
    public final ExperienceFragment fragment;

    public ExperienceCallback(ExperienceFragment experienceFragment) {
        fragment = experienceFragment;
    }

    @Override
    public void onSuccess2(@NonNull String message, String data) {
        ToastUtils.showSuccess(fragment.context, message);
        // In registration the screen is replaced, under tag "H", instead of popped.
        if (fragment.isRegistration) {
            fragment.replaceFragment(DoctorExperienceFragment.newInstance(), "H");
        } else {
            AppConfig.getInstance().isRefreshing = true;
            // getFragmentManager returns null when the fragment is detached, so the pop is skipped
            // then.
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onFailure(@NonNull String message, String data) {
        ToastUtils.showError(fragment.context, message);
        try {
            // A body that is not a JSON object throws here, and the fields keep their old state.
            JSONObject errorObject = new JSONObject(data);
            fragment.etHospitalName.setJsonError(errorObject, "organization_name");
            fragment.etDepartment.setJsonError(errorObject, "department");
            fragment.etDesignation.setJsonError(errorObject, "designation");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
