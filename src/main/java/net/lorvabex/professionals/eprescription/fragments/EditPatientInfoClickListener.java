package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on the edit-patient-info button to the fragment.
 */
public final class EditPatientInfoClickListener extends b_2 {
    /**
     * Click target whose clickUpdatePatientInfo handles each edit click.
     */
    private final NewEPrescriptionPatientInfo info;

    public EditPatientInfoClickListener(NewEPrescriptionPatientInfo binder) {
        info = binder;
    }

    @Override
    public void a() {
        info.clickUpdatePatientInfo();
    }
}
