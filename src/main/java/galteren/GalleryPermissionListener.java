/*
 * Waits for the permission result and, when every requested permission is granted, opens the
 * system content picker limited to PDF files for a result. A refusal leaves the screen unchanged.
 */
package galteren;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

/**
 * Permission listener that opens a PDF picker once all permissions are granted.
 */
public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;
    public GalleryPermissionListener(ImagePickerActivity activity) { this.activity = activity; }

    @SuppressLint("IntentReset")
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // ACTION_GET_CONTENT with a PDF MIME type lets any document provider that offers PDFs
            // answer.
            Intent pickPdf = new Intent(Intent.ACTION_GET_CONTENT);
            pickPdf.setType("application/pdf");
            // Request code 2 sets this pick apart from the camera capture, which uses 0.
            activity.startActivityForResult(pickPdf, 2);
        }
    }
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Lets the system permission dialog appear without showing a rationale first.
        token.continuePermissionRequest();
    }
}
