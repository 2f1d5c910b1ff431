package net.lorvabex.professionals.ui.fragments.doctor_registration;

import binding.DebouncedClickListener;

/**
 * Debounced tap handler that opens the fragment's starting-time selection.
 */
public final class AvailabilityFragmentStartTimeClickListener extends DebouncedClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentStartTimeClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick() {
        this.fragment.onClickStartingTime();
    }
}
