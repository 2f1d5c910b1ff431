/*
 * Handles the result of a Dexter multiple-permission request for PostConsultationFragment. When
 * every permission is granted, it opens ImagePickerActivity with a callback bound to that
 * fragment. When any permission is permanently denied, it shows a toast instead.
 */
package app.doctor.callbacks;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.ImagePickerActivity;
import app.util.ToastUtils;
public final class ImagePermissionListener implements MultiplePermissionsListener {
    public final PostConsultationFragment fragment;

    public ImagePermissionListener(PostConsultationFragment postConsultationFragment) {
        this.fragment = postConsultationFragment;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // The activity check keeps the picker from opening once the fragment has no activity.
        if (report.areAllPermissionsGranted() && this.fragment.getActivity() != null) {
            ImagePickerActivity.start(this.fragment.getActivity(), false, new ImagePickerCallback2(this.fragment));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            ToastUtils.showToast(this.fragment.context, this.fragment.context.getString(R.string.message_permission_permanently_denied));
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown; the request simply continues.
        token.continuePermissionRequest();
    }
}
