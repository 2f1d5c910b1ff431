/*
 * Forwards a click to Dialogs.dialogCallback as a secondary click for the stored option index; if
 * dialogCallback is still null when the click comes, checkNotNull throws.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSecondaryClickListener implements View.OnClickListener {
    public final int optionIndex;

    @Override
    public final void onClick(View view) {
        int optionIndex = this.optionIndex;
        Dialogs.DialogCallback dialogCallback = Dialogs.dialogCallback;
        Intrinsics.checkNotNull(dialogCallback);
        dialogCallback.onSecondaryClick(optionIndex);
    }

    public OptionSecondaryClickListener(int optionIndex) {
        this.optionIndex = optionIndex;
    }
}
