package net.lorvabex.professionals.ui.fragments.doctor_registration;

import binding.DebouncedClickListener;

/**
 * Debounced tap handler that forwards to the fragment's Sunday toggle.
 */
public final class AvailabilityFragmentSunClickListener extends DebouncedClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentSunClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick() {
        this.fragment.onClickSun();
    }
}
