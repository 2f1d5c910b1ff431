/*
 * Holds the views of one small layout for view binding, in one of several shapes chosen by the
 * variant number the caller passes in. The first constructor takes an image view and a view group,
 * and the second takes a nested constraint layout and a plain view. Both store the root as a
 * ViewGroup, so getRoot casts it back to a concrete type according to the variant.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardLayoutBinding implements ViewBinding {
    public final View card;
    public final View container;
    public final TextView label;

    /**
     * Sets the root type in getRoot: 0, 1 and 2 read the root as a ConstraintLayout and any other
     * value as a CardView. If the variant does not match the stored root, the cast throws
     * ClassCastException.
     */
    public final int variant;

    public final ViewGroup root;

    public CardLayoutBinding(ViewGroup root, ImageView imageView, ViewGroup viewGroup, TextView textView, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = imageView;
        this.card = viewGroup;
        this.label = textView;
    }

    public CardLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, View view, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.container = constraintLayout2;
        this.label = textView;
        this.card = view;
    }

    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            default:
                return (CardView) this.root;
        }
    }
}
