// Stand-in for the cancel button's handler of Dhaval2404's choose-app dialog (not served), under the name the code uses: no provider.
package chooser;

import android.content.DialogInterface;

import picker.ProviderChooser;

public final class ChooserNegativeListener implements DialogInterface.OnClickListener {
    private final ProviderChooser chooser;

    public ChooserNegativeListener(ProviderChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chooser.onResult(null);
    }
}
