/*
 * Builds a dialog that cannot be cancelled, offering a retry or an exit after a failed load, and
 * picks its click handlers by what the target is. The target is either the dashboard activity or a
 * fragment whose host activity supplies the dialog's context. Nothing is shown once that activity
 * is gone or finishing. Each Retry handler gets the dialog, the API type and the target, and each
 * Exit handler gets the dialog and the target.
 */
package app.runnables;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import api.ApiType;
import app.signup.ApiErrorDialogListener;
import app.signup.ExitAppDialogListener;
import galteren.ApiDialogClickHandler;
import galteren.DashboardDialogClickHandler;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Posted to the UI thread when loading the remote fields or legals fails (kind 4): shows the
 * message with a retry of that load and an exit button, for the authentication screen (a fragment)
 * or the dashboard.
 */
public final class UiMessageRunnable implements Runnable {
    public final Object target;
    public final String message;
    public final ApiType apiType;
    public final int kind;

    public UiMessageRunnable(Object target, String message, ApiType apiType, int kind) {
        this.target = target;
        this.message = message;
        this.apiType = apiType;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A detached fragment gives a null activity, which the next check catches. Any other
        // target is cast straight to Activity.
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .create();
        // Every target that is not the dashboard is treated as a fragment, the same split as the
        // cast above.
        if (target instanceof DashboardActivity) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new ApiDialogClickHandler(dialog, apiType, target, 0));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new DashboardDialogClickHandler(dialog, target, 0));
        } else {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new ApiErrorDialogListener(dialog, apiType, (Fragment) target, 1));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new ExitAppDialogListener(dialog, (Fragment) target, 1));
        }
        dialog.show();
    }
}
