package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on the incorrect-patient view to the fragment.
 */
public final class IncorrectPatientClickListener extends b_2 {
    /**
     * Click target whose clickEvents handles each incorrect-patient click.
     */
    private final NewEPrescriptionPatientInfo info;

    public IncorrectPatientClickListener(NewEPrescriptionPatientInfo binder) {
        info = binder;
    }

    @Override
    public void a() {
        info.clickEvents();
    }
}
