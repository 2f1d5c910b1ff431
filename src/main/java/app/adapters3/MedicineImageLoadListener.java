package app.adapters3;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Request listener for loading medicine related images via Glide.
 */
public final class MedicineImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final MedicineSearchAdapter.MedicineSearchHolder holder;

    public MedicineImageLoadListener(MedicineSearchAdapter.MedicineSearchHolder holder) {
        this.holder = holder;
    }

    public final void a(Object model, com.bumptech.glide.request.target.Target target) {
        // On load failure, an update to the holder is posted to the main thread after 100 ms,
        // never on the calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.PostedTask(holder, 8), 100L);
    }

    public final void b(Object obj, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource) {
        Drawable drawable = (Drawable) obj;
    }

    // Glide's listener methods; a and b are their names in the decompiled code. Returning false
    // lets Glide go on to set the placeholder or the image itself.
    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        a(model, target);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        b(resource, model, target, dataSource);
        return false;
    }
}
