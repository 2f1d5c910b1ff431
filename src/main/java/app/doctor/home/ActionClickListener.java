/*
 * Handles taps on the doctor home screen, with the behaviour picked by the action code given at
 * construction and all data read from the owning DoctorHomeFragment. Code 0 opens the earnings
 * screen. Code 1 opens or closes the share dialog when a cached ShareState exists, and otherwise
 * requests the digital card. Every other code opens OTP verification for the stored user's phone.
 */
package app.doctor.home;

import android.view.View;

import app.core.PreferenceStore;

import app.doctor.callbacks.OtpVerificationFragment;

import app.earnings.EarningsFragment;

import app.filters.CoroutineLauncher;

import auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.models.ModelUser;

import ui.ShareState;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final DoctorHomeFragment owner;

    @Override
    public final void onClick(View view) {
        String str = null;
        int i2 = this.action;
        DoctorHomeFragment doctorHomeFragment = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                ModelUser modelUser = doctorHomeFragment.user;
                // With no user loaded, memberSince stays null, and that null is what
                // EarningsFragment.newInstance receives.
                if (modelUser != null) {
                    str = modelUser.memberSince;
                }
                CoroutineLauncher.launch(doctorHomeFragment, EarningsFragment.Companion.newInstance(str), "AM", true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                ShareState value = (ShareState) doctorHomeFragment.getViewModel().ratioState.getValue();
                Unit unit = null;
                // Given a cached ShareState, an open shareDialog is dismissed, or else a new one
                // is shown. unit is then set either way, so the fetch below runs only when no
                // ShareState exists.
                if (value != null) {
                    AuthRepository authRepository = doctorHomeFragment.shareDialog;
                    if (authRepository != null) {
                        authRepository.dismiss();
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        doctorHomeFragment.showShareDialog();
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // This path passes true, where FragmentClickListener's share path passes
                    // false.
                    doctorHomeFragment.fetchDigitalCard(true);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                OtpVerificationFragment newInstance2 = OtpVerificationFragment.Companion.newInstance(PreferenceStore.getUser(doctorHomeFragment.context).phone);
                doctorHomeFragment.showFragment(newInstance2, "BA");
                return;
        }
    }

    public ActionClickListener(DoctorHomeFragment doctorHomeFragment, int i) {
        this.action = i;
        this.owner = doctorHomeFragment;
    }
}
