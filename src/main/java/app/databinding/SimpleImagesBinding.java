/*
 * Holds a ConstraintLayout root and its left and right image views; there is no inflate method, so
 * whoever builds it passes the views in, and getRoot returns the root as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleImagesBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public SimpleImagesBinding(ConstraintLayout rootView, ImageView imageLeft,
                                ImageView imageRight) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
