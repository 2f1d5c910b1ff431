/*
 * Routes a dialog click to the activity by kind. The clicked button is not examined.
 */
package galteren;

import android.content.DialogInterface;

import app.core.PreferenceStore;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Dialog click handler for DashboardActivity: kind=0 requests the fields again,
 * other kinds close the logout dialog.
 */
public final class DashboardClickHandler implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardClickHandler(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Preferences are prepared before renewFields runs, and the dialog is dismissed
                // only after the request has been started.
                PreferenceStore.prepareRetry(activity);
                activity.renewFields();
                dialog.dismiss();
                break;
            // Dismisses the activity's own logoutDialog, not the dialog passed in.
            default: activity.logoutDialog.dismiss(); break;
        }
    }
}
