// Stand-in for Glide's com.bumptech.glide.request.target.Target under the name PrescriptionImageLoadListener receives: the target of the load, which listeners.RequestCallback hands on.
package targets;

import com.bumptech.glide.request.target.Target;

public final class ImageLoadTarget {
    public final Target<?> target;

    public ImageLoadTarget(Target<?> target) {
        this.target = target;
    }
}
