/*
 * A second shared click handler, whose action number picks the fragment type and a short response.
 * Action 0 closes the refer-doctor dialog, 1 asks for storage-write permission for the
 * prescription tab, 2 shows the tests-and-packages sheet, 3 closes the disclaimer and notifies its
 * listener, 4 pops the referral screen, and any other value closes a DismissDialog. The action
 * must match the stored fragment's class, since each branch casts it without a check.
 */
package app.patient.dialog;


import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;

import java.util.Objects;

import models.ActionListener;
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionInvestigation;
import testpackages.adapter.ScreenFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; see the class comment for the mapping.
     */
    public final int action;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetDialogFragment referDoctorDialog = (ReferDoctorDialog) this.fragment;
                int i = ReferDoctorDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(referDoctorDialog, "this$0");
                referDoctorDialog.dismissAllowingStateLoss();
                return;
            case 1:
                EPrescriptionTabFragment ePrescriptionTabFragment = (EPrescriptionTabFragment) this.fragment;
                EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
                Intrinsics.checkNotNullParameter(ePrescriptionTabFragment, "this$0");
                // Dexter runs the runtime check for WRITE_EXTERNAL_STORAGE and reports grant or
                // denial to the fragment's permissionListener, so what follows the click lives in
                // that listener.
                Dexter.withActivity(ePrescriptionTabFragment.getActivity()).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(ePrescriptionTabFragment.permissionListener).check();
                return;
            case 2:
                Fragment newEPrescriptionInvestigation = (NewEPrescriptionInvestigation) this.fragment;
                int i2 = NewEPrescriptionInvestigation.DEFAULT_POSITION;
                Objects.requireNonNull(newEPrescriptionInvestigation);
                new ScreenFragment();
                // Using the child fragment manager ties the sheet to this fragment's lifecycle,
                // and the tag lets it be found again by name.
                new ScreenFragment().show(newEPrescriptionInvestigation.getChildFragmentManager(), "TestAndPackagesDialogFragment");
                return;
            case 3:
                PatientChangeDisclaimerSheet this$0 = (PatientChangeDisclaimerSheet) this.fragment;
                int i3 = PatientChangeDisclaimerSheet.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The sheet is dismissed before the listener runs; with a null listener the click
                // only closes the sheet.
                this$0.dismissAllowingStateLoss();
                ActionListener actionListener = this$0.listener;
                if (actionListener != null) {
                    actionListener.onAction();
                }
                return;
            case 4:
                ReferPatientFragment referPatientFragment = (ReferPatientFragment) this.fragment;
                ReferPatientFragment.Companion companion = ReferPatientFragment.Companion;
                Intrinsics.checkNotNullParameter(referPatientFragment, "this$0");
                // Goes back without sending any referral event, unlike the default branch of
                // FormClickListener.
                referPatientFragment.popBackStack();
                return;
            default:
                BottomSheetDialogFragment dismissDialog = (DismissDialog) this.fragment;
                int i4 = DismissDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(dismissDialog, "this$0");
                // Allowing state loss lets the dismiss succeed even after the host has saved its
                // state.
                dismissDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
