/*
 * Routes a tap to the fragment's onClickAddQualification through DebouncingOnClickListener, which
 * drops rapid repeat taps; the dashboard binding attaches it to the btn_add_qualification view.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;

public final class AddQualificationListener extends DebouncingOnClickListener {
    public final ProfileDashboardFragment fragment;

    public AddQualificationListener(ProfileDashboardFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickAddQualification();
    }
}
