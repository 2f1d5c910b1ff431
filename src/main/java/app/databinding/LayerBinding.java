package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a ConstraintLayout root holding an image and two Layer helpers.
 */
public final class LayerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Layer helpers act on the views they reference as a group, for example to move or hide them
     * together.
     */
    public final Layer layerLeft;

    public final Layer layerRight;

    /**
     * Fields are assigned as passed, with no check for null.
     */
    public LayerBinding(ConstraintLayout rootView, ImageView imageView,
            Layer layerLeft, Layer layerRight) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layerLeft = layerLeft;
        this.layerRight = layerRight;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
