/*
 * Routes a tap to the fragment's onClickEditPersonalInfo through DebouncingOnClickListener, which
 * drops rapid repeat taps; the dashboard binding attaches it to the img_personal_info_edit view.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;

public final class PersonalInfoEditListener extends DebouncingOnClickListener {
    public final ProfileDashboardFragment fragment;

    public PersonalInfoEditListener(ProfileDashboardFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickEditPersonalInfo();
    }
}
