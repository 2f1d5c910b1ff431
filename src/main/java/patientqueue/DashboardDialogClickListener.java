/*
 * Handles a dashboard dialog button in one of two ways, chosen by kind. Kind 0 dismisses the
 * dialog and logs the host out. Any other kind dismisses it and sends the user to LoginActivity
 * with a single extra.
 */
package patientqueue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import api2.BaseBindingActivity;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog this listener closes, held apart from the DialogInterface that onClick receives.
     */
    public final AlertDialog dialog;
    public final PatientQueueFragment host;
    public final int kind;

    public DashboardDialogClickListener(AlertDialog alertDialog, PatientQueueFragment patientQueueFragment, int i) {
        this.kind = i;
        this.dialog = alertDialog;
        this.host = patientQueueFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            Dialog dialog = this.dialog;
            PatientQueueFragment patientQueueFragment = this.host;
            PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
            Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
            dialog.dismiss();
            // A detached fragment has no activity, so only the dismissal happens. Otherwise the
            // activity is cast to DashboardActivity, so the host must live inside one.
            if (patientQueueFragment.getActivity() != null) {
                BaseBindingActivity activity = (DashboardActivity) patientQueueFragment.getActivity();
                Intrinsics.checkNotNull(activity);
                activity.startActivityWithExtra(LoginActivity.class, "aa", "D");
                return;
            }
            return;
        }
        Dialog dialog2 = this.dialog;
        PatientQueueFragment patientQueueFragment2 = this.host;
        Intrinsics.checkNotNullParameter(patientQueueFragment2, "this$0");
        dialog2.dismiss();
        patientQueueFragment2.logout();
    }
}
