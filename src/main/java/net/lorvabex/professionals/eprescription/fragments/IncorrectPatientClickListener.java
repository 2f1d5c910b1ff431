/*
 * Passes each click on the incorrect-patient text to NewEPrescriptionPatientInfo.clickEvents. The
 * debouncing base class filters rapid repeat clicks, so one tap gives one call.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the incorrect-patient view to the fragment.
 */
public final class IncorrectPatientClickListener extends DebouncingOnClickListener {
    private final NewEPrescriptionPatientInfo info;

    public IncorrectPatientClickListener(NewEPrescriptionPatientInfo binder) {
        info = binder;
    }

    @Override
    public void doClick(View view) {
        info.clickEvents();
    }
}
