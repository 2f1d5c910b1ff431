/*
 * Receives a downloaded prescription bitmap from Glide, saves it to the gallery, toasts success
 * and hides the download progress bar. The saved name is "Prescription_" followed by the
 * fragment's tracking message name. The message id and the visit id, parsed as an integer, are
 * also passed to the save. A failed load only hides the progress bar, and clearing needs no
 * cleanup.
 */
package app.patient.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.common.BitmapUtils;
import app.util.ToastUtils;
import app.models.ChatMessage;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.CallLayoutBinding;
import android.view.View;

public final class PrescriptionImageTarget extends CustomTarget<Bitmap> {
    public final EPrescriptionTabFragment fragment;

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        EPrescriptionTabFragment fragment = this.fragment;
        EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
        Context context = fragment.context;
        ChatMessage message = fragment.trackingHelper;
        // trackingHelper must be set before the bitmap arrives, or this check throws
        // NullPointerException and nothing is saved.
        Intrinsics.checkNotNull(message);
        int width = message.id;
        String visitId = this.fragment.visitId;
        Intrinsics.checkNotNull(visitId);
        // visitId must hold a decimal integer, e.g. "42" gives 42, while "ab" throws
        // NumberFormatException before the save.
        int parsedVisitId = Integer.parseInt(visitId);
        StringBuilder builder = new StringBuilder("Prescription_");
        ChatMessage message1 = this.fragment.trackingHelper;
        Intrinsics.checkNotNull(message1);
        // With a message name of "rx1", the saved name becomes "Prescription_rx1".
        BitmapUtils.saveToGallery(context, bitmap, width, parsedVisitId, builder.append(message1.name).toString());
        Context context1 = this.fragment.context;
        // A null context gives null toast text instead of calling getString on null.
        ToastUtils.showSuccess(context1, context1 != null ? context1.getString(net.lorvabex.professionals.R.string.message_success_image_save_to_gallery) : null);
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((CallLayoutBinding) binding).viewDownload.downloadProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        ViewBinding binding = this.fragment.binding;
        // Unlike onResourceReady, a missing binding is tolerated here, and nothing is done.
        if (binding != null) {
            ((CallLayoutBinding) binding).viewDownload.downloadProgress.setVisibility(View.GONE);
        }
    }

    public PrescriptionImageTarget(EPrescriptionTabFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
