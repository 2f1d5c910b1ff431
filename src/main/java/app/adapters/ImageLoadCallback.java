/*
 * Waits for the result of one image load for the pager adapter and hides that page's loading text
 * whether the load succeeds or fails. On failure it also schedules a runnable on the main looper
 * and passes it the adapter, the page index and the page binding. Both callbacks return false.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.databinding.ItemImagePagerBinding;

import app.ui.clicks.ImageReadyRunnable;
import android.view.View;

public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final ImagePagerAdapter owner;
    public final int index;
    /** The binding of the page this callback was made for; the pager's own field moves on to later pages. */
    public final ItemImagePagerBinding pageBinding;

    public ImageLoadCallback(ImagePagerAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
        this.pageBinding = owner.binding;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        ItemImagePagerBinding binding = this.pageBinding;
        // owner.binding must be set before this callback is made, otherwise this throws a
        // NullPointerException.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // postDelayed runs the runnable on the main thread about 100 ms after this callback
        // returns, not inside it.
        binding.tvLoading.setVisibility(View.GONE);
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new ImageReadyRunnable(this.owner, this.index, 1, binding)), 100L);
        // Returning false lets Glide carry on with its usual failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        ItemImagePagerBinding binding = this.pageBinding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.tvLoading.setVisibility(View.GONE);
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
