/*
 * Reports the result of a profile change on ProfileDashboardFragment. Success toasts the message
 * and reloads the doctor data so the screen shows the change; failure only toasts the error
 * message.
 */
package app.doctor.callbacks;

import api2.BaseApiClient;

import app.util.ToastUtils;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

public final class ProfileUpdateCallback implements BaseApiClient.ApiCallback {

    @Override
    public void onSuccess2(String message, String data) {
        ToastUtils.showSuccess(fragment.context, message);
        fragment.loadDoctorData();
    }

    @Override
    public void onFailure(String message, String error) {
        ToastUtils.showError(fragment.context, message);
    }

    public final ProfileDashboardFragment fragment;

    public ProfileUpdateCallback(ProfileDashboardFragment fragment) {
        this.fragment=fragment;
    }
}
