// Stand-in for the cancel handler of Dhaval2404's choose-app dialog (not served), under the name the code uses: no provider.
package chooser;

import android.content.DialogInterface;

import picker.ProviderChooser;

public final class ChooserCancelListener implements DialogInterface.OnCancelListener {
    private final ProviderChooser chooser;

    public ChooserCancelListener(ProviderChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        chooser.onResult(null);
    }
}
