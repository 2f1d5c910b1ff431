/*
 * Handles the toggle in the patient-info dialog that switches between date-of-birth entry and age
 * entry. It stores the new mode on the dialog, asks the dialog to redraw which inputs are visible,
 * then clears errors on all six age and date inputs.
 */
package app.patientinfo.dialog;


import android.widget.CompoundButton;

import app.databinding.DialogUpdatePatientInfoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedErrorResetListener implements CompoundButton.OnCheckedChangeListener {

    public final DialogUpdatePatientInfo fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DialogUpdatePatientInfo this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.isDobMode = isChecked;
        // Errors are cleared on both groups of inputs, not just the newly shown one. That way no
        // message from the previous mode is still there when the user switches back.
        this$0.updateAgeFieldsVisibility();
        ((DialogUpdatePatientInfoBinding) this$0.getBinding()).ageYearsInput.setError(null);
        ((DialogUpdatePatientInfoBinding) this$0.getBinding()).ageMonthsInput.setError(null);
        ((DialogUpdatePatientInfoBinding) this$0.getBinding()).ageDaysInput.setError(null);
        ((DialogUpdatePatientInfoBinding) this$0.getBinding()).dobDayInput.setError(null);
        ((DialogUpdatePatientInfoBinding) this$0.getBinding()).dobMonthInput.setError(null);
        ((DialogUpdatePatientInfoBinding) this$0.getBinding()).dobYearInput.setError(null);
    }

    public CheckedErrorResetListener(DialogUpdatePatientInfo fragment) {

        this.fragment = fragment;
    }


}
