/*
 * Reloads the prescription image into the fragment's image view from pdfUrl through
 * GlideImageLoader. It is posted after a short delay by the image load listener.
 */
package app.patient.dialog;

import android.content.Context;
import android.widget.ImageView;

import app.common.GlideImageLoader;
import app.databinding.CallLayoutBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionImageRefresher implements Runnable {
    public final EPrescriptionTabFragment fragment;

    @Override
    public final void run() {
        EPrescriptionTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
        Context context = fragment.context;
        // Skips the reload if the fragment is detached or its view is gone by the time the delayed run
        // happens.
        if (context == null) return;
        Intrinsics.checkNotNull(context);
        ViewBinding binding = fragment.binding;
        if (binding == null) return;
        Intrinsics.checkNotNull(binding);
        // The image view sits inside the viewDownload part of CallLayoutBinding.
        ImageView imgPrescription = ((CallLayoutBinding) binding).viewDownload.imgPrescription;
        Intrinsics.checkNotNullExpressionValue(imgPrescription, "binding.viewDownload.imgPrescription");
        // Uses pdfUrl as it stands when this runs, not the value at the time the retry was
        // scheduled.
        GlideImageLoader.loadImage(context, imgPrescription, fragment.pdfUrl);
    }

    public PrescriptionImageRefresher(EPrescriptionTabFragment fragment) {
        this.fragment = fragment;
    }
}
