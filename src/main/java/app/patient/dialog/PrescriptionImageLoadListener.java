/*
 * Listens to the prescription image load in EPrescriptionTabFragment and hides the loading
 * indicator in both outcomes. On failure it also posts a PrescriptionImageRefresher 100 ms later,
 * which reloads the image from the fragment's pdfUrl.
 */
package app.patient.dialog;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.databinding.CallLayoutBinding;
import listeners.RequestCallback;
import sources.DataSource;
import targets.ImageLoadTarget;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class PrescriptionImageLoadListener implements RequestCallback<Drawable> {
    public final EPrescriptionTabFragment fragment;

    @Override
    public final void onLoadFailed(Object model, ImageLoadTarget target) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        ViewBinding binding = fragment.binding;
        // The binding must still exist; if the view is gone, this check throws before the
        // indicator is touched.
        Intrinsics.checkNotNull(binding);
        ((CallLayoutBinding) binding).viewDownload.loadingIndicator.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        EPrescriptionTabFragment fragment = this.fragment;
        // Retry showing the prescription image shortly after the failed load
        handler.postDelayed(new PrescriptionImageRefresher(fragment), 100L);
    }

    @Override
    public final void onResourceReady(Object resource, Object model, ImageLoadTarget target, DataSource dataSource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        ViewBinding binding = fragment.binding;
        // A successful load only hides the indicator; the image itself is already in the view.
        Intrinsics.checkNotNull(binding);
        ((CallLayoutBinding) binding).viewDownload.loadingIndicator.setVisibility(View.GONE);
    }

    public PrescriptionImageLoadListener(EPrescriptionTabFragment fragment) {
        this.fragment = fragment;
    }
}
