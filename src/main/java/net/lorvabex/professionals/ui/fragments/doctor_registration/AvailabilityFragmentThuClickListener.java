package net.lorvabex.professionals.ui.fragments.doctor_registration;

import binding.DebouncedClickListener;

/**
 * Debounced tap handler that forwards to the fragment's Thursday toggle.
 */
public final class AvailabilityFragmentThuClickListener extends DebouncedClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentThuClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick() {
        this.fragment.onClickThu();
    }
}
