/*
 * Dialog button listener for the patient queue screen with two behaviours, fixed by which
 * constructor is used. Both constructors take the same two arguments in swapped order. The
 * (dialog, fragment) form opens DoctorRegistrationActivity, passing the host's queueCode. The
 * (fragment, dialog) form clears the stored session and opens LoginActivity. Both dismiss the
 * stored dialog, and neither does more when the fragment has no activity.
 */
package patientqueue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import api2.BaseBindingActivity;

import app.core.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

public final class DoctorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final PatientQueueFragment host;

    /**
     * Argument order alone selects kind 0, so swapping the arguments at a call site silently
     * switches the behaviour.
     */
    public DoctorDialogClickListener(AlertDialog alertDialog, PatientQueueFragment patientQueueFragment) {
        this.kind = 0;
        this.dialog = alertDialog;
        this.host = patientQueueFragment;
    }

    public DoctorDialogClickListener(PatientQueueFragment patientQueueFragment, AlertDialog alertDialog) {
        this.kind = 1;
        this.host = patientQueueFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseBindingActivity activity;
        BaseBindingActivity activity2;
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                PatientQueueFragment patientQueueFragment = this.host;
                PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
                Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
                dialog.dismiss();
                if (patientQueueFragment.getActivity() != null) {
                    // The activity is cast to DashboardActivity, so a host in any other activity
                    // fails with ClassCastException.
                    activity = (DashboardActivity) patientQueueFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    activity.startActivityWithExtra(DoctorRegistrationActivity.class, "ac", patientQueueFragment.queueCode);
                    return;
                }
                return;
            default:
                PatientQueueFragment patientQueueFragment2 = this.host;
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(patientQueueFragment2, "this$0");
                // The session is cleared before the dialog closes and before the activity check,
                // so stored session data is removed even when the fragment is detached and no
                // login screen opens.
                PreferenceStore.clearSession(patientQueueFragment2.context);
                dialog2.dismiss();
                if (patientQueueFragment2.getActivity() != null) {
                    activity2 = (DashboardActivity) patientQueueFragment2.getActivity();
                    Intrinsics.checkNotNull(activity2);
                    activity2.startActivityWithExtra(LoginActivity.class, "aa", "A");
                    return;
                }
                return;
        }
    }
}
