/*
 * Click handler shared through three instances. FIRST and SECOND, kinds 0 and 1, dismiss the
 * current dialog. THIRD, and any other kind, only reads WelcomeFragment.companion, so the dialog
 * stays open.
 */
package dialogs;

import android.view.View;

import app.signup.WelcomeFragment;

public final class DismissOrNavigateClickListener implements View.OnClickListener {
    public static final DismissOrNavigateClickListener FIRST = new DismissOrNavigateClickListener(0);
    public static final DismissOrNavigateClickListener SECOND = new DismissOrNavigateClickListener(1);
    public static final DismissOrNavigateClickListener THIRD = new DismissOrNavigateClickListener(2);
    /**
     * 0 and 1 dismiss the dialog; any other value takes the default branch, which dismisses
     * nothing.
     */
    public final int kind;


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialogs.dismissCurrent();
                return;
            case 1:
                Dialogs.dismissCurrent();
                return;
            default:
                WelcomeFragment.Companion companion = WelcomeFragment.companion;
                return;
        }
    }

    public DismissOrNavigateClickListener(int i) {
        this.kind = i;
    }
}
