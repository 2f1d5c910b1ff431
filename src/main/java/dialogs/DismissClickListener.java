/*
 * Dismisses the current dialog through Dialogs.dismissCurrent on click; both shared instances,
 * FIRST with kind 0 and SECOND with kind 1, do the same thing.
 */
package dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener FIRST = new DismissClickListener(0);
    public static final DismissClickListener SECOND = new DismissClickListener(1);
    /**
     * Selects a switch branch, but both branches make the same call, so the value does not change
     * the result.
     */
    public final int kind;


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialogs.dismissCurrent();
                return;
            default:
                Dialogs.dismissCurrent();
                return;
        }
    }

    public DismissClickListener(int i) {
        this.kind = i;
    }
}
