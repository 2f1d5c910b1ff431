/*
 * Forwards a click on the proceed button to DoctorExperienceFragment.onClickProceedNext, with the
 * ButterKnife debouncing base class dropping repeat clicks that arrive before the next frame.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class ProceedNextClickListener extends DebouncingOnClickListener {

    public final DoctorExperienceFragment fragment;

    public ProceedNextClickListener(final DoctorExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickProceedNext();
    }
}
