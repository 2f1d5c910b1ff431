/*
 * Forwards a click to Dialogs.dialogCallback as a primary click for the option index this listener
 * was built with; the callback must be set first, or checkNotNull throws.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int optionIndex;

    @Override
    public final void onClick(View view) {
        int optionIndex = this.optionIndex;
        Dialogs.DialogCallback dialogCallback = Dialogs.dialogCallback;
        Intrinsics.checkNotNull(dialogCallback);
        dialogCallback.onPrimaryClick(optionIndex);
    }

    public OptionClickListener(int optionIndex) {
        this.optionIndex = optionIndex;
    }
}
