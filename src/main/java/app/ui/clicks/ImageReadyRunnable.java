package app.ui.clicks;

import app.adapters.ImagePagerAdapter;
import app.common.GlideImageLoader;
import app.databinding.ItemImagePagerBinding;

/**
 * Posted by the attachment pager's image listener after a failed load: loads the page's image
 * again into that page's image view. kind 1 is that retry (the only kind its caller posts).
 */
public final class ImageReadyRunnable implements Runnable {
    public final ImagePagerAdapter owner;
    public final int index;
    public final int kind;
    /** The binding of the failed page. */
    public final ItemImagePagerBinding binding;

    public ImageReadyRunnable(ImagePagerAdapter owner, int index, int kind, ItemImagePagerBinding binding) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            // The retry goes into the failed page's image view, like the first load did.
            GlideImageLoader.loadImage(this.owner.getContext(), binding.imgDisplay, this.owner.getItems().get(this.index).url);
        }
    }
}
