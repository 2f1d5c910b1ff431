package galteren;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

/**
 * Permission listener that opens the image gallery once all permissions are granted; several
 * images may be picked (the result handler takes up to 10).
 */
public final class GalleryPermissionListener2 implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public GalleryPermissionListener2(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // When any permission is denied nothing happens.
        if (report.areAllPermissionsGranted()) {
            Intent pickImage = new Intent(Intent.ACTION_GET_CONTENT);
            pickImage.setType("image/*");
            pickImage.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // The result comes back with request code 1.
            activity.startActivityForResult(pickImage, 1);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
