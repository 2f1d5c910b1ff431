/*
 * Switches two screens when a compound button is checked or unchecked, and the screen is chosen by
 * the kind given at construction. Kind 0 treats the fragment as a follow-up prescription screen: a
 * check opens the duration picker, except for the first check while isResumed is false, and then
 * scrolls the prescription view. Any other kind treats the fragment as the add-patient dialog and
 * flips it between age input and date-of-birth input. Every flip also empties and clears errors on
 * all five age and date fields.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.common.ViewUtils;
import app.databinding.AddPatientBinding;
import app.patient.dialog.DialogAddNewPatient;

import net.lorvabex.professionals.R;

public final class ActionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged and the class the fragment is cast to, so a kind that
     * does not match the fragment's real class throws ClassCastException on the first event.
     */
    public final int kind;
    public final Fragment fragment;

    public ActionCheckedListener(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (kind) {
            case 0: {
                NewEPrescriptionFollowup newEPrescriptionFollowup = (NewEPrescriptionFollowup) fragment;
                Log.d("EPrescription", "radio " + newEPrescriptionFollowup.isResumed);
                // Unchecking does nothing on this screen.
                if (bl) {
                    // While isResumed is false, a check only sets the flag and opens no picker, so
                    // the picker opens from the second check onward.
                    if (newEPrescriptionFollowup.isResumed) {
                        newEPrescriptionFollowup.showDurationPicker();
                    }
                    newEPrescriptionFollowup.isResumed = true;
                    // Scrolls on every check, including the first one that skipped the picker.
                    ViewUtils.scrollLater(newEPrescriptionFollowup.svPrescription);
                    break;
                }
                break;
            }
            default:
                DialogAddNewPatient dialogAddNewPatient = (DialogAddNewPatient) fragment;
                // Stores the chosen mode on the dialog: true means age input is used and false
                // means date of birth.
                dialogAddNewPatient.useAgeInput = bl;
                // Checked shows the age layout and an age label; unchecked shows the date-of-birth
                // layout and its label.
                if (bl) {
                    ((AddPatientBinding) dialogAddNewPatient.getBinding()).layoutAge.setVisibility(View.VISIBLE);
                    ((AddPatientBinding) dialogAddNewPatient.getBinding()).layoutDateOfBirth.setVisibility(View.GONE);
                    ((AddPatientBinding) dialogAddNewPatient.getBinding()).tvAgeOrDobLabel.setText(dialogAddNewPatient.requireContext().getResources().getString(R.string.hint_age));
                } else {
                    ((AddPatientBinding) dialogAddNewPatient.getBinding()).layoutAge.setVisibility(View.GONE);
                    ((AddPatientBinding) dialogAddNewPatient.getBinding()).layoutDateOfBirth.setVisibility(View.VISIBLE);
                    ((AddPatientBinding) dialogAddNewPatient.getBinding()).tvAgeOrDobLabel.setText(dialogAddNewPatient.requireContext().getResources().getString(R.string.label_date_of_birth));
                }
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etAgeYears.setText(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etAgeMonths.setText(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etAgeYears.setErrorMessage(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etAgeMonths.setErrorMessage(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etDobDay.setText(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etDobMonth.setText(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etDobYear.setText(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etDobDay.setErrorMessage(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etDobMonth.setErrorMessage(null);
                ((AddPatientBinding) dialogAddNewPatient.getBinding()).etDobYear.setErrorMessage(null);
                break;
        }
    }

}
