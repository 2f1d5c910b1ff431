package app.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.databinding.CardLayoutBinding;

import app.ui.clicks.ImageReadyRunnable;

/**
 * Image request callback for the ImagePagerAdapter page at index. Both callbacks hide the label.
 */
public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final ImagePagerAdapter owner;
    public final int index;

    public ImageLoadCallback(ImagePagerAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void a(Object resource, com.bumptech.glide.request.target.Target target) {
        CardLayoutBinding binding = this.owner.binding;
        // owner.binding must be set before the request finishes, otherwise this throws a
        // NullPointerException.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Only this callback also posts ImageReadyRunnable to the main thread, 100 ms later.
        binding.label.setVisibility(8);
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new ImageReadyRunnable(this.owner, this.index, 1)), 100L);
    }

    @Override
    public final void b(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource) {
        CardLayoutBinding binding = this.owner.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.label.setVisibility(8);
    }
}
