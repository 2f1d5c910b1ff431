package listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment;

/**
 * Hears the "patient_update" result of the update-patient dialog on the prescription screen: when
 * the dialog reports the patient as updated, the patient shown on the prescription is loaded again.
 */
public final class PatientResultListener implements FragmentResultListener {
    public final NewEPrescriptionFragment fragment;
    public final int kind;

    public PatientResultListener(NewEPrescriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if (result.getBoolean("key_patient_updated")) {
            fragment.loadPatient();
        }
    }
}
