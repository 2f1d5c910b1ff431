/*
 * Runs work for DashboardActivity. Kind 0 picks a dialog title from the activity's stored texts
 * and shows a basic dialog with the activity as its listener. Any other kind hands off to the
 * activity's runDeferredTask.
 */
package galteren;

import kotlin.jvm.internal.Intrinsics;

import dialogs.Dialogs;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Runnable for DashboardActivity: kind=0 shows the doctor or consultant alert,
 * other kinds run the activity's deferred task.
 */
public final class DashboardAlertRunnable implements Runnable {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardAlertRunnable(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // doctor or consultant alert
                // The profession "Doctor" uses lastSubtitle and any other profession uses
                // lastAction; a null or empty value falls back to the matching label string.
                String name = Intrinsics.areEqual(activity.doctorProfession, "Doctor")
                        ? (activity.lastSubtitle == null || activity.lastSubtitle.isEmpty() ? activity.getString(R.string.label_doctor_alert) : activity.lastSubtitle)
                        : (activity.lastAction == null || activity.lastAction.isEmpty() ? activity.getString(R.string.label_consultant_alert) : activity.lastAction);
                // The activity receives the dialog's callbacks; the body text comes from the same
                // activity field that the prescription alert uses.
                Dialogs.showBasicDialog(activity, name, activity.body, 104, 13, activity);
                break;
            }
            default: {
                activity.runDeferredTask();
                break;
            }
        }
    }
}
