package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cache.CachePolicy;
import checks.Preconditions2;
import app.di.hilt.AppRequestManager;
import listeners.LoadListener;
import net.lorvabex.professionals.R;
import sources.LoadSource;
import targets.LoadTarget;
import tasks.DeferredTask;

/**
 * Loads an image model into a view through Glide, with a placeholder on error and a delayed retry
 * on failure.
 */
public final class GlideImageLoader {
    public static final void loadImage(Context context, ImageView imageView, Object model) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(imageView, "imageView");
        try {
            ((AppRequestManager) Glide.with(context)).load(model).diskCache(CachePolicy.STANDARD).error(R.drawable.img_not_available).listener(new LoadListener<Drawable>() {
                @Override
                public final void onLoadFailed(Object failure, LoadTarget target) {
                    // Retry the load shortly on the main thread
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(context, model, imageView, 4), 100L);
                }

                @Override
                public final void onResourceReady(Object resource, Object requested, LoadTarget target, LoadSource dataSource) {
                    Drawable drawable = (Drawable) resource;
                }
            }).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
