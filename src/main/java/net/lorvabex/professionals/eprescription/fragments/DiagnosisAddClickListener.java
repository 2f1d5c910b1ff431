/*
 * Routes clicks on the add-diagnosis button to NewEPrescriptionDiagnosis.addDiagnosisClicked. The
 * butterknife DebouncingOnClickListener base filters out rapid repeat clicks before doClick runs.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DiagnosisAddClickListener extends DebouncingOnClickListener {
    private final NewEPrescriptionDiagnosis diagnosis;

    public DiagnosisAddClickListener(NewEPrescriptionDiagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public void doClick(View view) {
        diagnosis.addDiagnosisClicked();
    }
}
