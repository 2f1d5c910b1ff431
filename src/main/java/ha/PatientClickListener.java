package ha;

import android.view.View;

import app.adapters2.NomineeAdapter;
import net.lorvabex.professionals.models.ModelPatient;

/**
 * Click on a row of the nominee list: hands the row's patient to the adapter's listener. The kind
 * is fixed by the caller (3 for the nominee row).
 */
public final class PatientClickListener implements View.OnClickListener {
    public final NomineeAdapter adapter;
    public final ModelPatient patient;
    public final int kind;

    public PatientClickListener(NomineeAdapter adapter, ModelPatient patient, int kind) {
        this.adapter = adapter;
        this.patient = patient;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onPatientSelected(patient);
    }
}
