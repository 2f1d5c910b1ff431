/*
 * Passes a click on the Sunday view to AvailabilityFragment.onClickSun. The Butter Knife
 * debouncing base class calls doClick and ignores taps that come too soon after another.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class AvailabilityFragmentSunClickListener extends DebouncingOnClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentSunClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickSun();
    }
}
