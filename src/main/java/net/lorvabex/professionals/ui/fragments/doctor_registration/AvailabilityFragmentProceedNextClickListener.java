package net.lorvabex.professionals.ui.fragments.doctor_registration;

import binding.DebouncedClickListener;

/**
 * Debounced tap handler that forwards the proceed button to the fragment's next-step method.
 */
public final class AvailabilityFragmentProceedNextClickListener extends DebouncedClickListener {
    public final AvailabilityFragment fragment;

    public AvailabilityFragmentProceedNextClickListener(AvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick() {
        this.fragment.onClickProceedNext();
    }
}
