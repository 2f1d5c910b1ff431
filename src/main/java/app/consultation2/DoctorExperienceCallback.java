/*
 * Reports the result of an experience request on DoctorExperienceFragment. Success shows a toast
 * and reloads the experience list, while failure shows an error toast only.
 */
package app.consultation2;

import api2.BaseApiClient;

import app.util.ToastUtils;

import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment;

public final class DoctorExperienceCallback implements BaseApiClient.ApiCallback {
    public final DoctorExperienceFragment fragment;

    public DoctorExperienceCallback(DoctorExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        ToastUtils.showSuccess(this.fragment.context, message);
        this.fragment.loadExperiences();
    }

    @Override
    public void onFailure(String message, String data) {
        // The error body in data is ignored, and only the message is shown.
        ToastUtils.showError(fragment.context, message);
    }
}
