/*
 * Handles a dialog button press as a no, chosen by kind. Kind 0 casts target to a ChoiceListener,
 * reports BooleanChoice.FALSE, then dismisses the dialog interface. Any other kind casts target to
 * an AlertDialog and dismisses that dialog without reporting anything.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.profile.edit.MoreFragment;
import listeners.ChoiceListener;
import choices.BooleanChoice;
import kotlin.jvm.internal.Intrinsics;

public final class DeclineClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Decides both the branch and the type target must have; for example, kind 0 with an
     * AlertDialog target throws ClassCastException.
     */
    public final int kind;
    public final Object target;


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                ChoiceListener choiceListener = (ChoiceListener) this.target;
                Intrinsics.checkNotNullParameter(choiceListener, "$listener");
                // The dialog is dismissed only after the listener returns; if the listener throws,
                // the dialog stays open.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                choiceListener.onChoice(BooleanChoice.FALSE);
                dialogInterface.dismiss();
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) this.target;
                MoreFragment.Companion companion = MoreFragment.Companion;
                alertDialog.dismiss();
                return;
        }
    }

    public DeclineClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
