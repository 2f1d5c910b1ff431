/*
 * Callback contract through which a chosen NewEPrescriptionInvestigation is passed back to a
 * listener.
 */
package app.patient.dialog;

import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionInvestigation;

public interface InvestigationListener {
    void onInvestigationSelected(NewEPrescriptionInvestigation investigation);
}
