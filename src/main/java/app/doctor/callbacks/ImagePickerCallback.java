/*
 * Forwards the picker dialog choices to UploadPrescriptionFragment.openImagePicker, passing true
 * for the gallery and false for the camera.
 */
package app.doctor.callbacks;

import net.lorvabex.professionals.ui.activities.ImagePickerActivity;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

public final class ImagePickerCallback implements ImagePickerActivity.ImagePickerOptionListener {
    public final UploadPrescriptionFragment fragment;

    public ImagePickerCallback(UploadPrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChooseFromGallery() {
        UploadPrescriptionFragment.openImagePicker(this.fragment, true);
    }

    @Override
    public final void onTakePhoto() {
        UploadPrescriptionFragment.openImagePicker(this.fragment, false);
    }

    /**
     * Choosing to upload files has no effect here.
     */
    @Override
    public final void onUploadFiles() {
    }
}
