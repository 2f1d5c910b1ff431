/*
 * Forwards a click on the availability screen's back-button view to
 * AvailabilityFragment.onClickBackButton. The Butter Knife debouncing base class calls doClick
 * only for taps that are not swallowed as too-quick repeats.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class AvailabilityFragmentBackButtonClickListener extends DebouncingOnClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentBackButtonClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickBackButton();
    }
}
