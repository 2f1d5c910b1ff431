/*
 * Confirm handler for a dialog over EPrescriptionTabFragment during a call. It marks the fragment
 * paused, resets the call timer and hangs up through the fragment's view model, then flags the
 * current EndCall value as ended by the doctor. Each view-model step is skipped when callViewModel
 * is null.
 */
package app.patient.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import galteren.DashboardViewModel;
import app.call.model.EndCall;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final EPrescriptionTabFragment fragment;
    public final Dialog dialog;

    public DialogConfirmClickListener(EPrescriptionTabFragment ePrescriptionTabFragment, Dialog dialog) {
        this.fragment = ePrescriptionTabFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EPrescriptionTabFragment this$0 = this.fragment;
        Dialog dialog = this.dialog;
        EPrescriptionTabFragment.Companion factory2 = EPrescriptionTabFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        this$0.isPaused = true;
        DashboardViewModel dashboardViewModel = this$0.callViewModel;
        if (dashboardViewModel != null) {
            dashboardViewModel.resetTimer();
        }
        DashboardViewModel dashboardViewModel2 = this$0.callViewModel;
        if (dashboardViewModel2 != null) {
            dashboardViewModel2.hangUp();
        }
        DashboardViewModel dashboardViewModel3 = this$0.callViewModel;
        if (dashboardViewModel3 != null) {
            // The EndCall is changed in place and then posted again, because MutableLiveData does
            // not notify observers of a change made inside its value. postValue delivers the
            // update later on the main thread.
            androidx.lifecycle.MutableLiveData liveData = dashboardViewModel3.loginState;
            if (liveData != null) {
                EndCall endCallState = (EndCall) liveData.getValue();
                // With no EndCall value, null is reposted and no doctor flag is set.
                if (endCallState != null) {
                    endCallState.setDoctorEnd(Boolean.TRUE);
                }
                liveData.postValue(liveData.getValue());
            }
        }
        // The dialog is dismissed even when callViewModel is null.
        dialog.dismiss();
    }
}
