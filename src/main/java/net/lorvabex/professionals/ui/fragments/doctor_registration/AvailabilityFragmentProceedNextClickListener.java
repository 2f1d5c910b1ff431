/*
 * Forwards a click on the availability screen's proceed button to
 * AvailabilityFragment.onClickProceedNext. The Butter Knife debouncing base class calls doClick
 * and ignores taps that come too soon after another.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class AvailabilityFragmentProceedNextClickListener extends DebouncingOnClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentProceedNextClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickProceedNext();
    }
}
