/*
 * Loads a Glide model into an ImageView with automatic disk caching and an error image. Each
 * failed load posts a new load of the same model 100 ms later on the main thread. There is no
 * retry count, so this repeats after every failure.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.R;

public final class GlideImageLoader {
    public static final void loadImage(Context context, ImageView imageView, Object model) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        try {
            Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.img_not_available).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onLoadFailed(GlideException failure, Object requested, Target<Drawable> target, boolean isFirstResource) {
                    // Retry the load shortly on the main thread
                    new Handler(Looper.getMainLooper()).postDelayed(() -> loadImage(context, imageView, model), 100L);
                    // Returning false lets Glide still show the error drawable.
                    return false;
                }

                @Override
                public final boolean onResourceReady(Drawable resource, Object requested, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = resource;
                    // Returning false hands the drawable back to Glide to set on the view.
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            // Errors raised while building the request, such as Glide.with on a destroyed
            // activity, are only printed.
            e.printStackTrace();
        }
    }
}
