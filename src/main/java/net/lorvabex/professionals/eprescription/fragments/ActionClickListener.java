/*
 * Sends click events from one shared listener class to eight different fragment actions, and the
 * kind chosen at construction picks the action. Each branch casts the stored fragment to the class
 * it expects and calls into it. These calls open duration pickers, dismiss dialogs, add an
 * investigation, start a patient-info load, post a referral event or pop the back stack. A kind
 * that does not match the fragment's class fails with ClassCastException when the view is clicked.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Pair;

import net.lorvabex.professionals.events.PatientBeingReferredEvent;

import org.greenrobot.eventbus.EventBus;

import app.patient.dialog.DialogAddNewPatient;
import app.patient.dialog.PatientAddBottomSheet;
import app.patient.dialog.ReferDoctorDialog;
import app.patient.dialog.ReferPatientFragment;
import app.patient.dialog.SpecialistByDepartmentFragment;

import app.refer.flow.PatientInfoViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 6 each map to one fragment class, and any other value falls to the default
     * branch, which pops the specialist-by-department screen.
     */
    public final int kind;
    public final Fragment fragment;

    public ActionClickListener(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NewEPrescriptionFollowup newEPrescriptionFollowup = (NewEPrescriptionFollowup) fragment;
                newEPrescriptionFollowup.showDurationPicker();
                return;
            }
            case 1: {
                ReferDoctorDialog referDoctorDialog = (ReferDoctorDialog) fragment;
                // The result goes to the parent fragment manager under the key "RPTDOH" with
                // refer_to set to "other-doctor", and it is set before the dialog is dismissed, so
                // the listener on the parent receives it. Dismissing with state loss allowed
                // avoids the exception a normal dismiss raises after state is saved.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("refer_to", "other-doctor"));
                referDoctorDialog.getParentFragmentManager().setFragmentResult("RPTDOH", bundle);
                referDoctorDialog.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                DialogAddNewPatient dialogAddNewPatient = (DialogAddNewPatient) fragment;
                // getDialog is null when the fragment has no dialog at the moment, so the check
                // keeps the click from throwing.
                Dialog dialog = dialogAddNewPatient.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                EPrescriptionAddMedicineFragment ePrescriptionAddMedicineFragment = (EPrescriptionAddMedicineFragment) fragment;
                // Opens the weeks picker with the current text of the weeks selector as the
                // current value and a fixed title.
                ePrescriptionAddMedicineFragment.showDurationPicker(ePrescriptionAddMedicineFragment.rbWeeks, ePrescriptionAddMedicineFragment.weeksSelector.getText().toString(), "Select number of weeks", 10);
                return;
            }
            case 4: {
                NewEPrescriptionInvestigation newEPrescriptionInvestigation = (NewEPrescriptionInvestigation) fragment;
                newEPrescriptionInvestigation.addInvestigation();
                return;
            }
            case 5: {
                PatientAddBottomSheet patientAddBottomSheet = (PatientAddBottomSheet) fragment;
                // The flag is set before the load starts.
                patientAddBottomSheet.loadRequested = true;
                PatientInfoViewModel patientInfoViewModel = patientAddBottomSheet.viewModel;
                patientInfoViewModel.loadPatientInfo(patientAddBottomSheet.visitId);
                return;
            }
            case 6: {
                ReferPatientFragment referPatientFragment = (ReferPatientFragment) fragment;
                // Posts the referral event on the default EventBus with the fragment's
                // experiencedFee, then leaves the screen.
                EventBus.getDefault().post(new PatientBeingReferredEvent(referPatientFragment.experiencedFee, null, null, 6, null));
                referPatientFragment.popBackStack();
                return;
            }
            default: {
                SpecialistByDepartmentFragment specialistByDepartmentFragment = (SpecialistByDepartmentFragment) fragment;
                specialistByDepartmentFragment.getParentFragmentManager().popBackStack();
                return;
            }
        }
    }

}
