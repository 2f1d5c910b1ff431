/*
 * Handles a dialog button press, with behavior set by kind. Kind 0 treats target as a
 * ChoiceListener, reports BooleanChoice.TRUE, then dismisses the dialog interface. Any other kind
 * treats target as an AlertDialog and only dismisses it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;
import listeners.ChoiceListener;
import choices.BooleanChoice;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and so also the type target is cast to; a mismatched pair
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i1) {
        switch (kind) {
            case 0:
                ChoiceListener choiceListener = (ChoiceListener) target;
                // Both checks throw on null before the listener hears the choice, so the dialog
                // stays open.
                Intrinsics.checkNotNullParameter(choiceListener, "$listener");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                choiceListener.onChoice(BooleanChoice.TRUE);
                dialogInterface.dismiss();
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) target;
                int defaultValue = ProfileDashboardFragment.DEFAULT_VALUE;
                alertDialog.dismiss();
                return;
        }
    }

    public ConfirmClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
