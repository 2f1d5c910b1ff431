/*
 * Holds a ConstraintLayout root with one image and one text view. FrameContainerBinding nests it
 * as its header.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTitleBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Filled only by the constructor. This class does no lookup of its own.
     */
    public final ImageView imageView;

    public final TextView textView;

    public IconTitleBinding(ConstraintLayout rootView, ImageView imageView,
            TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
