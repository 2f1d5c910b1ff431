/*
 * Forwards a click on the skip row to DoctorClinicFragment.onClickSkip. The Butter Knife
 * debouncing base class calls doClick and ignores taps that come too soon after another.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class DoctorClinicSkipClickListener extends DebouncingOnClickListener {
    public final DoctorClinicFragment fragment;

    public DoctorClinicSkipClickListener(DoctorClinicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickSkip();
    }
}
