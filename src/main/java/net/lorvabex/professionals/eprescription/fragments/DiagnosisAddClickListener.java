package net.lorvabex.professionals.eprescription.fragments;


import viewbinding.DebouncedClickListener;

/**
 * Sends a debounced click to addDiagnosisClicked on the fragment it holds.
 */
public final class DiagnosisAddClickListener extends DebouncedClickListener {
    private final NewEPrescriptionDiagnosis diagnosis;

    public DiagnosisAddClickListener(NewEPrescriptionDiagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public void doClick() {
        diagnosis.addDiagnosisClicked();
    }
}
