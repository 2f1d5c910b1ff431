// Stand-in for the dismiss handler of Dhaval2404's choose-app dialog (not served), under the name the code uses: a pick or a cancel has already answered.
package chooser;

import android.content.DialogInterface;

public final class ChooserDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
