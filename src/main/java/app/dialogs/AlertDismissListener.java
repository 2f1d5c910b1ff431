package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** A dialog button that only closes its dialog (the cancel button of the logout alert, kind 1). */
public final class AlertDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public AlertDismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
