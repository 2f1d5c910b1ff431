/*
 * Glide listener for an UploadPrescriptionFragment image. Both outcomes hide the loading text, and
 * a failure also schedules a DispatchRunnable for the same image path.
 */
package app.doctor.callbacks;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import app.tasks.DispatchRunnable;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final UploadPrescriptionFragment fragment;
    public final String imagePath;

    public ImageLoadListener(UploadPrescriptionFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        this.fragment.txtLoading.setVisibility(View.GONE);
        // The runnable is posted 100 ms later on a Handler bound to the current thread's looper,
        // carrying this listener, imagePath and the code 10.
        new Handler().postDelayed(new DispatchRunnable(this, this.imagePath, 10), 100L);
        // false lets Glide go on to its error placeholder.
        return false;
    }

    @Override
    public final boolean onResourceReady(
            Drawable resource,
            Object model,
            com.bumptech.glide.request.target.Target<Drawable> target,
            com.bumptech.glide.load.DataSource dataSource,
            boolean isFirstResource
    ) {
        this.fragment.txtLoading.setVisibility(View.GONE);
        // false lets Glide set the image on the target as usual.
        return false;
    }
}
