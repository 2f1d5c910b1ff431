// Stand-in for Glide's com.bumptech.glide.request.RequestListener under the name PrescriptionImageLoadListener implements: Glide's two callbacks hand on to the two-argument and four-argument forms it writes, and leave the rest of the load (placeholder or resource into the target) to Glide.
package listeners;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import sources.DataSource;
import targets.ImageLoadTarget;

public interface RequestCallback<R> extends RequestListener<R> {
    void onLoadFailed(Object model, ImageLoadTarget target);

    void onResourceReady(Object resource, Object model, ImageLoadTarget target, DataSource dataSource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onLoadFailed(model, new ImageLoadTarget(target));
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target,
            com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource, model, new ImageLoadTarget(target), new DataSource(dataSource));
        return false;
    }
}
