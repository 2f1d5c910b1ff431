// Stand-in for the gallery row's click handler of Dhaval2404's choose-app dialog (not served), under the name the code uses.
package chooser;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import picker.ProviderChooser;
import provider.ImageProvider;

public final class GalleryPickClickListener implements View.OnClickListener {
    private final ProviderChooser chooser;
    private final AlertDialog dialog;

    public GalleryPickClickListener(ProviderChooser chooser, AlertDialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        chooser.onResult(ImageProvider.GALLERY);
        dialog.dismiss();
    }
}
