/*
 * Click listener for PostConsultationFragment prescription controls. The action code picks OTP
 * verification, the visit prescriptions request, camera permissions, or e-prescription submission,
 * and any code above 2 means submit.
 */
package app.doctor.callbacks;

import android.os.Bundle;
import android.view.View;

import app.api.DoctorApi;

import app.core.PreferenceStore;

public final class PrescriptionActionClickListener implements View.OnClickListener {
    public final int action;
    public final PostConsultationFragment owner;

    public PrescriptionActionClickListener(PostConsultationFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onVerifyOtpClick(owner, view);
                break;
            case 1:
                onPrescriptionsClick(owner, view);
                break;
            case 2:
                onCameraClick(owner, view);
                break;
            default:
                onSubmitClick(owner, view);
                break;
        }
    }

    private static final void onVerifyOtpClick(PostConsultationFragment fragment, View view) {
        // The logged-in user's phone is passed to the OTP screen under key "c", with "ff" set to
        // 2, and that screen replaces this one under tag "BA".
        String mobileNumber = PreferenceStore.getUser(fragment.context).phone;
        Bundle bundle = new Bundle();
        OtpVerificationFragment otpVerificationFragment = new OtpVerificationFragment();
        bundle.putString("c", mobileNumber);
        bundle.putInt("ff", 2);
        otpVerificationFragment.setArguments(bundle);
        fragment.replaceFragment(otpVerificationFragment, "BA");
    }

    private static final void onPrescriptionsClick(PostConsultationFragment fragment, View view) {
        // The reply is handled by SessionCheckCallback, which keeps a reference to this fragment.
        DoctorApi.getInstance(fragment.context).getVisitPrescriptions(fragment.visitId, new SessionCheckCallback(fragment));
    }

    private static final void onCameraClick(PostConsultationFragment fragment, View view) {
        fragment.requestCameraPermissions();
    }

    private static final void onSubmitClick(PostConsultationFragment fragment, View view) {
        fragment.submitEPrescription();
    }
}
