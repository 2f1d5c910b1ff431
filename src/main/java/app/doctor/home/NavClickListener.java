/*
 * Handles three navigation taps on the doctor home, chosen by the constructor code. Code 0 opens
 * OTP verification for the stored phone, code 1 opens earnings, and any other code opens the
 * doctor's own profile. User data comes from PreferenceStore through the fragment context. Screens
 * are shown with showFragment or, for earnings, with CoroutineLauncher.
 */
package app.doctor.home;

import android.os.Bundle;
import android.view.View;

import app.core.PreferenceStore;

import app.doctor.callbacks.DoctorProfileFragment;

import app.doctor.callbacks.OtpVerificationFragment;

import app.earnings.EarningsFragment;

import app.filters.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.models.ModelUser;

import app.util.ToastUtils;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final DoctorHomeFragment owner;

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        DoctorHomeFragment doctorHomeFragment = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                String str = PreferenceStore.getUser(doctorHomeFragment.context).phone;
                Bundle bundle = new Bundle();
                // Arguments are set here by hand, with key c for the phone and ff set to 3,
                // instead of through the Companion.newInstance factory that ActionClickListener
                // uses.
                OtpVerificationFragment otpVerificationFragment = new OtpVerificationFragment();
                bundle.putString("c", str);
                bundle.putInt("ff", 3);
                otpVerificationFragment.setArguments(bundle);
                doctorHomeFragment.showFragment(otpVerificationFragment, "BA");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                ModelUser modelUser = doctorHomeFragment.user;
                // A null user gives a null memberSince, which EarningsFragment.newInstance
                // receives as is.
                String str2 = modelUser != null ? modelUser.memberSince : null;
                CoroutineLauncher.launch(doctorHomeFragment, EarningsFragment.Companion.newInstance(str2), "AM", true);
                return;
            default:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                // A missing stored user or a userId of -1 stops here with a toast and no
                // navigation.
                if (PreferenceStore.getUser(doctorHomeFragment.context) == null || PreferenceStore.getUser(doctorHomeFragment.context).userId == -1) {
                    ToastUtils.showToast(doctorHomeFragment.context, "Something went wrong");
                    return;
                }
                // The id travels as text: userId 57 becomes doctor_id "57", with view_as_doctor
                // set to true.
                String valueOf = String.valueOf(PreferenceStore.getUser(doctorHomeFragment.context).userId);
                Bundle bundle2 = new Bundle();
                DoctorProfileFragment doctorProfileFragment = new DoctorProfileFragment();
                bundle2.putString("doctor_id", valueOf);
                bundle2.putBoolean("view_as_doctor", true);
                doctorProfileFragment.setArguments(bundle2);
                doctorHomeFragment.showFragment(doctorProfileFragment, "T");
                return;
        }
    }

    public NavClickListener(DoctorHomeFragment doctorHomeFragment, int i) {
        this.action = i;
        this.owner = doctorHomeFragment;
    }
}
