/*
 * Once every requested permission is granted, builds a camera capture intent that writes to a URI
 * made from a fresh timestamp file name, then starts it for a result. If any permission is
 * refused, nothing happens.
 */
package galteren;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.util.ToastUtils;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

/**
 * Camera permission listener.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;
    public CameraPermissionListener(ImagePickerActivity activity) { this.activity = activity; }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        try {
            if (report.areAllPermissionsGranted()) {
                // The name is kept in a static field of the activity, and each shot gets a new
                // millisecond-based name, so an earlier photo's name is not reused.
                ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the intent extra the camera app reads to learn where to save the
                // full-size image.
                takePictureIntent.putExtra("output", activity.createCameraUri(ImagePickerActivity.cameraFileName));
                // Request code 0 identifies this result in the activity's onActivityResult.
                activity.startActivityForResult(takePictureIntent, 0);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.message_no_camera_app_found));
        }
    }
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing without a rationale lets the system permission dialog show straight away.
        token.continuePermissionRequest();
    }
}
