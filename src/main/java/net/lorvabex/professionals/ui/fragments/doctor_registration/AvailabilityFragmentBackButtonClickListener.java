package net.lorvabex.professionals.ui.fragments.doctor_registration;

import binding.DebouncedClickListener;

/**
 * Debounced tap handler that forwards the back icon to the fragment's back handling.
 */
public final class AvailabilityFragmentBackButtonClickListener extends DebouncedClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentBackButtonClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick() {
        this.fragment.onClickBackButton();
    }
}
