/*
 * Routes clicks from several screens through one listener: the constructor stores a target object
 * and a kind number, and onClick casts the target to the type that kind expects before acting.
 * Kind 0 opens the days picker on the add-medicine fragment. Kind 1 dismisses a plain dialog, and
 * kind 2 closes the patient bottom sheet unless it is loading. Any other kind posts a referral
 * event and pops the back stack. Each kind must be paired with the matching target type, or the
 * cast throws ClassCastException.
 */
package app.patient.dialog;

import android.app.Dialog;
import android.view.View;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.events.PatientBeingReferredEvent;
import net.lorvabex.professionals.models.ModelPatient;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value other than 0, 1 and 2 takes the default referral
     * branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                { EPrescriptionAddMedicineFragment target = (EPrescriptionAddMedicineFragment) this.target;
                target.showDurationPicker(target.rbDays, target.daysSelector.getText().toString(), "Select number of days", 60);
                break;
            }
            case 1:
                { Dialog target = (Dialog) this.target;
                EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
                Intrinsics.checkNotNullParameter(target, "$dialog");
                target.dismiss();
                break;
            }
            case 2:
                { PatientAddBottomSheet target = (PatientAddBottomSheet) this.target;
                ModelPatient patient = PatientAddBottomSheet.selectedPatient;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // While a load is running the click is ignored, so the sheet stays open until
                // isLoading is cleared.
                if (!target.isLoading) {
                    Dialog dialog = target.getDialog();
                    // getDialog can be null when the fragment has no dialog, and then nothing is
                    // dismissed.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            default:
                { ReferPatientFragment target = (ReferPatientFragment) this.target;
                ReferPatientFragment.Companion companion = ReferPatientFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The event carries the fragment's specialist fee and is posted before the
                // fragment leaves the back stack.
                EventBus.getDefault().post(new PatientBeingReferredEvent(target.specialistFee, null, null, 6, null));
                target.popBackStack();
                break;
            }
        }
    }

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
