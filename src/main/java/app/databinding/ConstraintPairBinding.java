/*
 * Holds a constraint-layout root and one label for view binding. The constructor that runs sets
 * the variant: the four-argument form sets 1 and the two-argument form sets 0.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintPairBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView label;

    public final int variant;

    public ConstraintPairBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView) {
        this.variant = 1;
        this.root = constraintLayout;
        this.label = textView;
    }

    public ConstraintPairBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.variant = 0;
        this.root = constraintLayout;
        this.label = textView;
    }

    /**
     * Both branches return the same stored root, so the variant does not change what this returns.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
