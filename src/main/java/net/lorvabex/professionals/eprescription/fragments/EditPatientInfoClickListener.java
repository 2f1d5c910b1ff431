/*
 * Passes each click on the edit-patient-info image to
 * NewEPrescriptionPatientInfo.clickUpdatePatientInfo. The debouncing base class filters rapid
 * repeat clicks, so one tap gives one call.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the edit-patient-info button to the fragment.
 */
public final class EditPatientInfoClickListener extends DebouncingOnClickListener {
    private final NewEPrescriptionPatientInfo info;

    public EditPatientInfoClickListener(NewEPrescriptionPatientInfo binder) {
        info = binder;
    }

    @Override
    public void doClick(View view) {
        info.clickUpdatePatientInfo();
    }
}
