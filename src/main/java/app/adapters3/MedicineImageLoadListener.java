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

    @Override
    public final void a(Object model, com.bumptech.glide.request.target.Target target) {
        // On load failure, an update to the holder is posted to the main thread after 100 ms,
        // never on the calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.g_2(holder, 8), 100L);
    }

    @Override
    public final void b(Object obj, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource) {
        Drawable drawable = (Drawable) obj;
    }
}
