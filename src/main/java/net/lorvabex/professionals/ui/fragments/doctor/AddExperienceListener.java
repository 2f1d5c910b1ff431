package net.lorvabex.professionals.ui.fragments.doctor;

import binding.DebouncedClickListener;

/**
 * Forwards a debounced click on the add experience button to the fragment.
 */
public final class AddExperienceListener extends DebouncedClickListener {
    public final ProfileDashboardFragment fragment;

    public AddExperienceListener(ProfileDashboardFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick() {
        fragment.onClickAddExperience();
    }
}
