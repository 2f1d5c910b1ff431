/*
 * A hand-written view binding used for two different banner item layouts, told apart by the kind
 * field. The constructors store a root, two child views and the kind. bind() checks that an
 * inflated view has the icon and title children and wraps it as kind 1. getRoot() then uses kind
 * to decide which root type to cast to.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.R;

// Serves two layouts: kind 0 has a ConstraintLayout root with an image,
// kind 1 has a LinearLayout root with an icon and a title.
public final class BannerItemBinding implements ViewBinding {
    /**
     * Selects the layout variant: 0 for the ConstraintLayout image item, 1 for the LinearLayout
     * icon-and-title item. getRoot() switches on it.
     */
    public final int kind;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;

    /**
     * Generic constructor: the caller picks the kind. bind() uses it with kind 1, the icon as
     * firstView and the title as secondView.
     */
    public BannerItemBinding(ViewGroup rootView, ImageView firstView, View secondView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Kind 0 constructor. The argument order differs from the fields: the image goes into
     * secondView and the inner ConstraintLayout goes into firstView.
     */
    public BannerItemBinding(ConstraintLayout rootView, ShapeableImageView secondView, ConstraintLayout firstView) {
        this.kind = 0;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
    }

    public static BannerItemBinding bind(View rootView) {
        int id;
        missingId: {
            // id always holds the last ID looked up, so the exception below names the child that
            // was missing.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind() only accepts the kind 1 layout.
            return new BannerItemBinding((LinearLayout) rootView, icon, title, 1);
        }
        // Reached only through a break, when the icon or the title is absent. The icon is checked
        // first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Kind 1 returns the LinearLayout root. Every other kind goes through getRootLayout().
        switch (kind) {
            case 0:
                return getRootLayout();
            case 1:
                return (LinearLayout) rootView;
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        // Both branches cast rootView to ConstraintLayout.
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
