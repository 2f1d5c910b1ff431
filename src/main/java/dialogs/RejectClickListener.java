/*
 * Handles a view click as a no answer: it dismisses the current dialog, then sends
 * BooleanChoice.FALSE to the shared Dialogs.dialogListener.
 */
package dialogs;

import android.view.View;

import listeners.ChoiceListener;
import choices.BooleanChoice;
import kotlin.jvm.internal.Intrinsics;

public final class RejectClickListener implements View.OnClickListener {
    public static final RejectClickListener INSTANCE = new RejectClickListener();

    @Override
    public final void onClick(View view) {
        Dialogs.dismissCurrent();
        ChoiceListener choiceListener = Dialogs.dialogListener;
        // The listener must already be set when the click comes; if it is null, this throws after
        // the dialog is closed.
        Intrinsics.checkNotNull(choiceListener);
        choiceListener.onChoice(BooleanChoice.FALSE);
    }
}
