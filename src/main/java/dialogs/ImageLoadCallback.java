package dialogs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import datasources.ImageDataSource;
import imageloading.ImageLoadListener;
import app.tasks.DispatchRunnable;
import targets.ImageTarget;

import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

/**
 * Image loading listener for the attachment dialog; the loading view is hidden whether the load
 * succeeds or fails.
 */
public final class ImageLoadCallback implements ImageLoadListener<Drawable> {

    public final Activity activity;
    public final AttachmentDialog dialog;

    public ImageLoadCallback(AttachmentDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /*
     * Called when the image failed to load
     * Hides the loading view and posts a delayed task with the activity and dialog
     * */
    @Override
    public final void onLoadFailed(Object model, ImageTarget target) {
        this.dialog.getLoadingView().setVisibility(View.GONE);

        // On failure a task of kind 9 runs on the main thread after 100 ms with the activity and
        // dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(
                        this.activity,
                        this.dialog,
                        9),
                100L);
    }

    /*
     * Called when the image resource is ready for use
     * Hides the loading view
     * */
    @Override
    public final void onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource) {
        Drawable drawableResource = (Drawable) resource;

        this.dialog.getLoadingView().setVisibility(View.GONE);
    }

}
