/*
 * Reports the result of a clinic request on DoctorClinicFragment. Success shows a toast and
 * reloads the clinic list, while failure shows only an error toast and leaves the list as it is.
 */
package app.consultation2;

import androidx.annotation.NonNull;

import api2.BaseApiClient;

import app.util.ToastUtils;

import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorClinicFragment;

public final class DoctorClinicCallback implements BaseApiClient.ApiCallback {
    public final DoctorClinicFragment fragment;
    public DoctorClinicCallback(DoctorClinicFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess2(@NonNull String message, @NonNull String data) {
        ToastUtils.showSuccess(this.fragment.context, message);
        // Reloading after the toast lets the list reflect the server change.
        this.fragment.loadClinics();
    }
    @Override
    public void onFailure(@NonNull String message, @NonNull String data) {
        ToastUtils.showError(fragment.context, message);
    }
}
