/*
 * Receives the prescription image as a Bitmap from a Glide load made for
 * ConsultationHistoryFragment, saves it to the gallery and shows a success toast. The file is
 * saved with the visit's doctor id, the visit id and the "Prescription_" prefix. The toast uses
 * the fragment's savedInGalleryMessage and falls back to a string resource.
 */
package app.consultation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BitmapUtils;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

final class PrescriptionBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    private final ConsultationHistoryFragment owner;

    /**
     * The bitmap is not kept after onResourceReady, so a cleared load has nothing to clean up.
     */
    @Override
    public void onLoadCleared(@Nullable final Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable final com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        final ConsultationHistoryFragment owner = this.owner;
        ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
        final Context context = owner.context;
        final ModelVisit visit = this.owner.visit;
        // visit must be set before the image finishes loading; a null visit throws here, before
        // anything is saved.
        Intrinsics.checkNotNull(visit);
        final int id = visit.doctor.id;
        final ModelVisit visit2 = this.owner.visit;
        Intrinsics.checkNotNull(visit2);
        BitmapUtils.saveToGallery(context, bitmap, id, visit2.id, "Prescription_");
        final ConsultationHistoryFragment owner2 = this.owner;
        final Context context2 = owner2.context;
        final String savedInGalleryMessage = owner2.savedInGalleryMessage;
        String message;
        // A null or empty override, such as "", selects the localized default text.
        if (savedInGalleryMessage == null || savedInGalleryMessage.length() == 0) {
            final Context context3 = this.owner.context;
            Intrinsics.checkNotNull(context3);
            message = context3.getString(R.string.message_your_prescription_is_saved_in_the_gallery);
        } else {
            message = this.owner.savedInGalleryMessage;
        }
        ToastUtils.showSuccess(context2, message);
    }

    public PrescriptionBitmapTarget(final ConsultationHistoryFragment owner) {
        this.owner = owner;
    }
}
