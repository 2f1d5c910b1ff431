/*
 * Handles clicks for three parts of the patient queue screen, with the action chosen by kind. Kind
 * 1 opens MissedCallsFragment. Kind 0 dismisses the banner. Any other kind opens a prescription
 * screen, picked by how many visits the host holds and which prescription modes it has enabled.
 * Every branch reads or changes state on the host PatientQueueFragment (its visits list, its
 * enable flags and its view binding) and navigates through the host's showFragment.
 */
package patientqueue;

import android.os.Bundle;
import android.view.View;

import app.core.PreferenceStore;
import app.databinding.BannerBinding;
import app.doctor.callbacks.MissedCallsFragment;
import app.doctor.callbacks.PendingPrescriptionFragment;
import app.doctor.callbacks.PrescriptionOptionsFragment;
import app.patient.dialog.EPrescriptionTabFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import state.BannerState;

import androidx.viewbinding.ViewBinding;
public final class BannerClickListener implements View.OnClickListener {
    public final PatientQueueFragment host;
    /**
     * Selects the action: 1 opens missed calls, 0 hides the banner, and any other value opens the
     * prescription flow.
     */
    public final int kind;

    public BannerClickListener(PatientQueueFragment patientQueueFragment, int i) {
        this.kind = i;
        this.host = patientQueueFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            PatientQueueFragment patientQueueFragment = this.host;
            PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
            Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
            Bundle bundle = new Bundle();
            MissedCallsFragment missedCallsFragment = new MissedCallsFragment();
            missedCallsFragment.setArguments(bundle);
            patientQueueFragment.showFragment(missedCallsFragment, "AF");
            return;
        }
        // The visits list must be non-null when a prescription-kind click arrives, or checkNotNull
        // throws.
        if (this.kind != 0) {
            PatientQueueFragment patientQueueFragment3 = this.host;
            Intrinsics.checkNotNullParameter(patientQueueFragment3, "this$0");
            ArrayList<ModelVisit> visits = patientQueueFragment3.visits;
            Intrinsics.checkNotNull(visits);
            // With more than one visit, the pending list opens and any stored prescription
            // reference is cleared. With exactly one, the flag branches below decide. With zero,
            // the click does nothing.
            if (visits.size() > 1) {
                PreferenceStore.clearPr(patientQueueFragment3.context);
                Bundle bundle = new Bundle();
                PendingPrescriptionFragment pendingPrescriptionFragment = new PendingPrescriptionFragment();
                pendingPrescriptionFragment.setArguments(bundle);
                patientQueueFragment3.showFragment(pendingPrescriptionFragment, "BF");
            } else if (!visits.isEmpty()) {
                ArrayList<ModelVisit> visits2 = patientQueueFragment3.visits;
                Intrinsics.checkNotNull(visits2);
                // Only a non-empty list reaches this branch, so element zero exists.
                ModelVisit first = visits2.get(0);
                Intrinsics.checkNotNullExpressionValue(first, "modelVisits!![0]");
                ModelVisit visit = first;
                boolean canWritePrescription = patientQueueFragment3.ePrescriptionEnabled;
                // Both modes enabled: the visit goes to PrescriptionOptionsFragment as a
                // serialized argument. Only e-prescription: the ref is saved first. Only upload:
                // the ref is cleared. Neither enabled: nothing opens.
                if (canWritePrescription && patientQueueFragment3.uploadPrescriptionEnabled) {
                    PreferenceStore.clearPr(patientQueueFragment3.context);
                    PrescriptionOptionsFragment prescriptionOptionsFragment = new PrescriptionOptionsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("visit", visit);
                    prescriptionOptionsFragment.setArguments(bundle);
                    patientQueueFragment3.showFragment(prescriptionOptionsFragment, "PO");
                } else if (canWritePrescription) {
                    // visit.prescription is dereferenced without a check, so a single visit
                    // reaching this branch needs a prescription object.
                    PreferenceStore.savePr(patientQueueFragment3.context, visit.prescription.ref);
                    patientQueueFragment3.showFragment(EPrescriptionTabFragment.Companion.newInstance(String.valueOf(visit.id), String.valueOf(visit.patientId),
                            visit.patientUserId, visit.personId, visit.name, visit.photo, null, false, false,
                            true, false, 802752), "EPT");
                } else if (patientQueueFragment3.uploadPrescriptionEnabled) {
                    PreferenceStore.clearPr(patientQueueFragment3.context);
                    patientQueueFragment3.showFragment(UploadPrescriptionFragment.newInstance(visit.id, "", 0), "AY");
                }
            }
            return;
        }
        // Kind 0 sets the static BannerState flag to false before touching any views, so the flag
        // changes even though the views belong only to this host.
        PatientQueueFragment patientQueueFragment2 = this.host;
        Intrinsics.checkNotNullParameter(patientQueueFragment2, "this$0");
        BannerState.isVisible = false;
        ViewBinding viewBinding = patientQueueFragment2.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The host binding is cast to BannerBinding, so this kind depends on the host's binding
        // being of that type.
        View layoutBanner = ((BannerBinding) viewBinding).layoutBanner;
        Intrinsics.checkNotNullExpressionValue(layoutBanner, "binding.layoutBanner");
        layoutBanner.setVisibility(View.GONE);
        ViewBinding viewBinding2 = patientQueueFragment2.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((BannerBinding) viewBinding2).bannerTimer.stop();
        ViewBinding viewBinding3 = patientQueueFragment2.binding;
        Intrinsics.checkNotNull(viewBinding3);
        View ivCross = ((BannerBinding) viewBinding3).ivCross;
        Intrinsics.checkNotNullExpressionValue(ivCross, "binding.ivCross");
        ivCross.setVisibility(View.GONE);
    }
}
