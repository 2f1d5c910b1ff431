/*
 * Glide target that receives a fully loaded bitmap for an UploadPrescriptionFragment, saves it to
 * the gallery and confirms with a success toast.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import app.common.BitmapUtils;

import app.util.ToastUtils;
public final class BitmapSaveTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final UploadPrescriptionFragment fragment;

    public BitmapSaveTarget(UploadPrescriptionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is kept from the bitmap, so there is nothing to release when Glide clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The fragment's selectedDuration and visitId go to saveToGallery together with the
        // "DT_Attachment_" prefix.
        BitmapUtils.saveToGallery(
                fragment.context,
                bitmap,
                fragment.selectedDuration,
                fragment.visitId,
                "DT_Attachment_"
        );
        Context context = fragment.context;
        ToastUtils.showSuccess(
                context,
                context.getString(R.string.message_success_attachment_saved_on_gallery)
        );
    }
}
