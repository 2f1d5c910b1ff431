/*
 * Handles a view click as a yes answer: it dismisses the current dialog, then passes
 * BooleanChoice.TRUE to the shared Dialogs.dialogListener.
 */
package dialogs;

import android.view.View;

import listeners.ChoiceListener;
import choices.BooleanChoice;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptClickListener implements View.OnClickListener {
    public static final AcceptClickListener INSTANCE = new AcceptClickListener();

    @Override
    public final void onClick(View view) {
        Dialogs.dismissCurrent();
        ChoiceListener choiceListener = Dialogs.dialogListener;
        // The listener must be set before the click; when it is null this check throws, and the
        // dialog is already dismissed by then.
        Intrinsics.checkNotNull(choiceListener);
        choiceListener.onChoice(BooleanChoice.TRUE);
    }
}
