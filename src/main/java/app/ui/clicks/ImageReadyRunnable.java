package app.ui.clicks;

import app.adapters.ImagePagerAdapter;
import app.common.GlideImageLoader;
import app.databinding.ItemImagePagerBinding;

/**
 * Posted by the attachment pager's image listener after a failed load: loads the page's image
 * again into the pager's image view. kind 1 is that retry (the only kind its caller posts).
 */
public final class ImageReadyRunnable implements Runnable {
    public final ImagePagerAdapter owner;
    public final int index;
    public final int kind;

    public ImageReadyRunnable(ImagePagerAdapter owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            // The pager keeps one binding, that of the page instantiated last; the retry goes into
            // its image view, like the first load did.
            ItemImagePagerBinding binding = this.owner.binding;
            GlideImageLoader.loadImage(this.owner.getContext(), binding.imgDisplay, this.owner.getItems().get(this.index).url);
        }
    }
}
