/*
 * Passes each click on the add-investigation image to
 * NewEPrescriptionInvestigation.addInvestigationClicked. The DebouncingOnClickListener base
 * filters rapid repeat clicks before doClick is called.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards clicks on the add-investigation button to the fragment.
 */
public final class AddInvestigationClickListener extends DebouncingOnClickListener {
    private final NewEPrescriptionInvestigation investigation;

    public AddInvestigationClickListener(NewEPrescriptionInvestigation fragment) {
        investigation = fragment;
    }

    @Override
    public void doClick(View view) {
        investigation.addInvestigationClicked();
    }
}
