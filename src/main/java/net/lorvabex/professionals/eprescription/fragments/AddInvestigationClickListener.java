package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on the add-investigation button to the fragment.
 */
public final class AddInvestigationClickListener extends b_2 {
    /**
     * Holds the fragment so clicks can be forwarded to addInvestigationClicked.
     */
    private final NewEPrescriptionInvestigation investigation;

    public AddInvestigationClickListener(NewEPrescriptionInvestigation fragment) {
        investigation = fragment;
    }

    @Override
    public void a() {
        investigation.addInvestigationClicked();
    }
}
