package net.lorvabex.professionals.ui.fragments.doctor;

import binding.DebouncedClickListener;

/**
 * Forwards a debounced click on the consultation edit icon to the fragment.
 */
public final class ConsultationEditListener extends DebouncedClickListener {
    public final ProfileDashboardFragment fragment;

    public ConsultationEditListener(ProfileDashboardFragment target) {
        super();
        fragment = target;
    }

    @Override
    public final void doClick() {
        fragment.onClickEditConsultation();
    }
}
