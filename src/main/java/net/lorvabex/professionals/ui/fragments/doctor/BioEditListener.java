/*
 * Routes a tap to the fragment's onClickEditBio through DebouncingOnClickListener, which drops
 * rapid repeat taps; the dashboard binding attaches it to the img_bio_edit view.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;

public final class BioEditListener extends DebouncingOnClickListener {
    public final ProfileDashboardFragment fragment;

    public BioEditListener(ProfileDashboardFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickEditBio();
    }
}
