/*
 * Forwards a click on the start-time view to AvailabilityFragment.onClickStartingTime. The Butter
 * Knife debouncing base class calls doClick and ignores taps that come too soon after another.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class AvailabilityFragmentStartTimeClickListener extends DebouncingOnClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentStartTimeClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickStartingTime();
    }
}
