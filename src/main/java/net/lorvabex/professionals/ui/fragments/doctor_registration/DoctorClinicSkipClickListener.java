package net.lorvabex.professionals.ui.fragments.doctor_registration;

import binding.DebouncedClickListener;

/**
 * Debounced tap handler for the skip row, which either adds a clinic or proceeds.
 */
public final class DoctorClinicSkipClickListener extends DebouncedClickListener {
    public final DoctorClinicFragment fragment;

    public DoctorClinicSkipClickListener(DoctorClinicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick() {
        this.fragment.onClickSkip();
    }
}
