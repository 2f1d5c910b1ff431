/*
 * One item-click listener that serves two screens, chosen by mode. Mode 0 treats the fragment as
 * the patient-info dialog: it records the clicked option in the view model, clears the sub-option
 * and hands a SubOptionsLoader to gf.c_2.O. Any other mode treats the fragment as a qualification
 * screen: it shows or hides the additional-info layout based on the chosen qualification text and
 * the doctor's consultAs value. The caller must pair mode 0 with a DialogUpdatePatientInfo and
 * other modes with a QualificationFragment, or the cast fails.
 */
package app.patientinfo.dialog;


import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScopeKt;

import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelUser;

import eventloop.o0_2;

import app.databinding.QualificationBinding;

import app.consultation2.QualificationFragment;

import app.refer.flow.PatientInfoViewModel;
import app.refer.flow.SubOptionsLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialtyItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final Fragment fragment;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int position2 = position;
        Object argument = this.fragment;
        switch (mode) {
            case 0:
                DialogUpdatePatientInfo this$0 = (DialogUpdatePatientInfo) argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PatientInfoViewModel patientInfoViewModel = this$0.getViewModel();
                // Clicks are ignored when the option list is empty or the position is past its
                // end. For example, position 3 with three options does nothing and keeps the
                // previous selection.
                if (!patientInfoViewModel.options.isEmpty() && position2 < patientInfoViewModel.options.size()) {
                    patientInfoViewModel.selectedOption = patientInfoViewModel.options.get(position2);
                    // The old sub-option belonged to the previously chosen option, so it is reset
                    // before new sub-options are loaded.
                    patientInfoViewModel.selectedSubOption = null;
                    // The view model goes to a SubOptionsLoader, which is passed to gf.c_2.O along
                    // with a CoroutineScope built from o0_2.c.
                    gf.c_2.O(CoroutineScopeKt.CoroutineScope(o0_2.c), null, 0, new SubOptionsLoader(patientInfoViewModel, null), 3);
                }
                return;
            default:
                QualificationFragment this$02 = (QualificationFragment) argument;
                QualificationFragment.Companion companion2 = QualificationFragment.companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                QualificationBinding viewBinding = this$02.binding;
                Intrinsics.checkNotNull(viewBinding);
                EditText spinnerQualification = ((QualificationBinding) viewBinding).qualificationInput.spinner;
                Intrinsics.checkNotNull(spinnerQualification);
                // The spinner text is read afresh through the binding for each comparison. A match
                // on MBBS, BDS or BCS(Health) skips the nested ifs and reaches the hide step at
                // the end.
                if (!Intrinsics.areEqual(spinnerQualification.getText().toString(), "MBBS")) {
                    Intrinsics.checkNotNull(this$02.binding);
                    EditText spinnerQualification2 = ((QualificationBinding) this$02.binding).qualificationInput.spinner;
                    Intrinsics.checkNotNull(spinnerQualification2);
                    if (!Intrinsics.areEqual(spinnerQualification2.getText().toString(), "BDS")) {
                        Intrinsics.checkNotNull(this$02.binding);
                        EditText spinnerQualification3 = ((QualificationBinding) this$02.binding).qualificationInput.spinner;
                        Intrinsics.checkNotNull(spinnerQualification3);
                        if (!Intrinsics.areEqual(spinnerQualification3.getText().toString(), "BCS(Health)")) {
                            // For any other qualification the layout is shown unless consultAs
                            // equals veterinarian. A missing user or doctor leaves type null,
                            // which does not match, so the layout is shown. In the veterinarian
                            // case neither branch runs, and the layout keeps whatever visibility
                            // it had.
                            ModelUser user = this$02.user;
                            String type = null;
                            if (user != null) {
                                ModelDoctor doctor = user.doctor;
                                if (doctor != null) {
                                    type = doctor.consultAs;
                                }
                            }
                            if (!Intrinsics.areEqual(type, "veterinarian")) {
                                Intrinsics.checkNotNull(this$02.binding);
                                ((QualificationBinding) this$02.binding).additionalInfoLayout.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                }
                // Hidden for MBBS, BDS and BCS(Health)
                Intrinsics.checkNotNull(this$02.binding);
                ((QualificationBinding) this$02.binding).additionalInfoLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * mode decides the branch in onItemClick: 0 means the patient-info dialog, any other value
     * means the qualification screen.
     */
    public SpecialtyItemClickListener(Fragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;
    }


}
