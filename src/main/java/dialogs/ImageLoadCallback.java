package dialogs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import app.tasks.DispatchRunnable;
import com.bumptech.glide.request.target.Target;

import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

/**
 * Image loading listener for the attachment dialog; the loading view is hidden whether the load
 * succeeds or fails.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {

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
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.dialog.getTvLoading().setVisibility(View.GONE);

        // On failure a task of kind 9 runs on the main thread after 100 ms with the activity and
        // dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(
                        this.activity,
                        this.dialog,
                        9),
                100L);
        // false lets Glide go on to show the error drawable.
        return false;
    }

    /*
     * Called when the image resource is ready for use
     * Hides the loading view
     * */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawableResource = (Drawable) resource;

        this.dialog.getTvLoading().setVisibility(View.GONE);
        // false lets Glide set the image on the view.
        return false;
    }

}
