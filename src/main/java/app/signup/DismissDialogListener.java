/*
 * Click handler that closes the dialog it was built with. Both modes dismiss in the same way and
 * differ only in the name given to the null check.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.auth.AuthenticationFragment;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;


    /**
     * The dialog must not be null, or a click fails at the null check before anything is
     * dismissed.
     */
    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(dialog, "$d");
                dialog.dismiss();
                return;

            default:
                Dialog dialog2 = this.dialog;

                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
        }
    }

}
