// Stand-in for the camera row's click handler of Dhaval2404's choose-app dialog (not served), under the name the code uses.
package chooser;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import picker.ProviderChooser;
import provider.ImageProvider;

public final class CameraPickClickListener implements View.OnClickListener {
    private final ProviderChooser chooser;
    private final AlertDialog dialog;

    public CameraPickClickListener(ProviderChooser chooser, AlertDialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        chooser.onResult(ImageProvider.CAMERA);
        dialog.dismiss();
    }
}
