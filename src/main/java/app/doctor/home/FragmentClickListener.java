/*
 * Handles two home-screen taps chosen by the constructor code. Code 0 opens the profile dashboard
 * under tag AR, and any other code shares the doctor's digital card.
 */
package app.doctor.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

import ui.ShareState;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final DoctorHomeFragment owner;

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        DoctorHomeFragment doctorHomeFragment = this.owner;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                doctorHomeFragment.showFragment(ProfileDashboardFragment.newInstance(), "AR");
                return;
            default:
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                ShareState value = (ShareState) doctorHomeFragment.getViewModel().ratioState.getValue();
                Unit unit = null;
                // A cached ShareState is shared straight from its cardCode without a request. With
                // none, fetchDigitalCard runs with false, whereas ActionClickListener passes true.
                // Unlike ActionClickListener, a cached state here leads to an image share rather
                // than the dialog.
                if (value != null) {
                    doctorHomeFragment.shareImage(value.cardCode);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    doctorHomeFragment.fetchDigitalCard(false);
                }
                return;
        }
    }

    public FragmentClickListener(DoctorHomeFragment doctorHomeFragment, int i) {
        this.action = i;
        this.owner = doctorHomeFragment;
    }
}
