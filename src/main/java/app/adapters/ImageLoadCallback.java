package app.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.databinding.CardLayoutBinding;

import app.ui.clicks.ImageReadyRunnable;

/**
 * Image request callback for the ImagePagerAdapter page at index. Both callbacks hide the label.
 */
public final class ImageLoadCallback implements c4.f_2<Drawable> {
    public final ImagePagerAdapter owner;
    public final int index;

    public ImageLoadCallback(ImagePagerAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void a(Object resource, d4.g_2 target) {
        CardLayoutBinding binding = this.owner.binding;
        // owner.binding must be set before the request finishes, otherwise this throws a
        // NullPointerException.
        if (binding == null) {
            y3.b_2.u("binding");
            throw null;
        }

        // Only this callback also posts ImageReadyRunnable to the main thread, 100 ms later.
        binding.label.setVisibility(8);
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new ImageReadyRunnable(this.owner, this.index, 1)), 100L);
    }

    @Override
    public final void b(Object resource, Object model, d4.g_2 target, k3.a_2 dataSource) {
        CardLayoutBinding binding = this.owner.binding;
        if (binding == null) {
            y3.b_2.u("binding");
            throw null;
        }

        binding.label.setVisibility(8);
    }
}
