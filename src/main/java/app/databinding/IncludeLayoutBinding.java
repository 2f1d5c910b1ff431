/*
 * Wraps a ConstraintLayout root together with the binding of an included video consultation
 * layout, and returns the root from getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Nested binding, so the included layout's views are reached through it.
     */
    public final LayoutVideoConsultationBinding includeId;

    public IncludeLayoutBinding(ConstraintLayout rootView,
            LayoutVideoConsultationBinding includeId) {
        this.rootView = rootView;
        this.includeId = includeId;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
