// Stand-in for Dhaval2404's ImagePicker.Builder (not served), under the name the code uses: its intent starts the
// picking activity, which returns the picked image as a file (the result intent's data), scaled to the limits.
package picker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import provider.ImageProvider;

public final class PickerBuilder {
    public final Activity activity;
    public ImageProvider provider = ImageProvider.BOTH;
    /** A crop is the scaling into the limits below (there is no crop UI). */
    public boolean crop;
    /** Largest file in bytes; 0 for no limit. */
    public long maxSize;
    /** Largest width and height in pixels; 0 for no limit. */
    public int maxWidth;
    public int maxHeight;

    public PickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public Intent createIntent() {
        return new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_PROVIDER, provider.name())
                .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, maxSize)
                .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, maxHeight);
    }
}
