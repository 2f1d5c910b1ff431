/*
 * Forwards a click on the add-clinic button to DoctorClinicFragment.onClickAddClinic. The Butter
 * Knife debouncing base class calls doClick and ignores taps that come too soon after another.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class DoctorClinicAddClinicClickListener extends DebouncingOnClickListener {
    public final DoctorClinicFragment fragment;

    public DoctorClinicAddClinicClickListener(DoctorClinicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClickAddClinic();
    }
}
