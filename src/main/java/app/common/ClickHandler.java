/*
 * Handles taps for two owners, chosen by the kind. Kind 0 opens the system app-details settings
 * screen for the ImagePicker's own package; any other kind asks the PatientProfileFragment to
 * request permissions again.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.consultation.PatientProfileFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ImagePicker imagePicker = (ImagePicker) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The details-settings action needs a "package" URI carrying this app's package
                // name to open this app's page.
                intent.setData(Uri.fromParts("package", imagePicker.context.getPackageName(), null));
                imagePicker.context.startActivity(intent);
                break;
            }
            default: {
                PatientProfileFragment profileFragment = (PatientProfileFragment) target;
                PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
                profileFragment.requestPermissions();
                break;
            }
        }
    }
}
