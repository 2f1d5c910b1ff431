/*
 * Holds a ConstraintLayout root containing a RecyclerView. Both views are supplied to the
 * constructor, and getRoot() returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Supplied by the constructor. This class performs no lookup.
     */
    public final RecyclerView recyclerView;

    public RecyclerListBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
