/*
 * One dialog button listener serves two uses, picked by kind. Kind 0 just dismisses the
 * AlertDialog it holds. Any other kind clears the pending preference for a ConfirmFragment, tells
 * that fragment the action was confirmed, then dismisses the clicked dialog.
 */
package patientqueue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import app.confirm.ConfirmFragment;
import app.core.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind: an AlertDialog for 0, a ConfirmFragment otherwise. A
     * mismatch fails with ClassCastException at click time.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind 0 holds an AlertDialog to close; any other kind holds the fragment to confirm on
        switch (this.kind) {
            case 0: {
                Dialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
            }
            default: {
                ConfirmFragment fragment = (ConfirmFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // Cleared before onConfirmed runs, so the fragment's handler already finds no
                // pending entry.
                PreferenceStore.clearPending(fragment.getContext());
                fragment.onConfirmed();
                dialogInterface.dismiss();
                return;
            }
        }
    }

    public ConfirmDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
