/*
 * Inflates the bottomsheet_refer_doctor layout and binds its info image and its left and right
 * Layer helpers, then exposes the ConstraintLayout root. inflate does the lookups in order and
 * either builds the binding or throws, naming the first child it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

public final class LayerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final Layer layerLeft;

    public final Layer layerRight;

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
    /** Inflates the refer-info sheet layout (an image and two layers) and binds it. */
    public static LayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the view is not attached and gets no parent layout params.
        View rootView = inflater.inflate(R.layout.bottomsheet_refer_doctor, null, false);
        // id follows each lookup, so after a failure it holds the ID that was not found.
        int id = R.id.iv_refer_info;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.layer_left;
            Layer layerLeft = ViewBindings.findChildViewById(rootView, id);
            if (layerLeft != null) {
                id = R.id.layer_right;
                Layer layerRight = ViewBindings.findChildViewById(rootView, id);
                if (layerRight != null) {
                    // Reached only when all three children exist. The root must be a
                    // ConstraintLayout or the cast throws.
                    return new LayerBinding((ConstraintLayout) rootView, imageView, layerLeft, layerRight);
                }
            }
        }
        // The error names the first missing child in the order image, left layer, right layer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
