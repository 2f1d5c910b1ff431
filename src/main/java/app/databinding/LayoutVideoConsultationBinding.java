/*
 * Inflates or binds a layout with only its ConstraintLayout root exposed; both inflate forms route
 * through bind, which rejects a null root before the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for the video consultation panel (layout layout_video_consultation), included by
 * other layouts; only its root is bound.
 */
public final class LayoutVideoConsultationBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public LayoutVideoConsultationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutVideoConsultationBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout params and left detached
        // from any view tree.
        return inflate(inflater, null, false);
    }

    public static LayoutVideoConsultationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_video_consultation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutVideoConsultationBinding bind(View rootView) {
        // Casting null would succeed, so without this check a binding holding a null root could be
        // built; bind has no child lookup that would otherwise fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutVideoConsultationBinding((ConstraintLayout) rootView);
    }
}
