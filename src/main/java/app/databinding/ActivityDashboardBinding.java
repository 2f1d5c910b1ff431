/*
 * Wraps an inflated activity_dashboard layout and exposes its root, top bar and cl_item_3
 * container as typed fields. Both inflate overloads inflate the layout and hand its root to bind,
 * which casts the root and looks up the two children by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout activity_dashboard; the dashboard's views are bound by ButterKnife
 * (DashboardActivity_ViewBinding), so this holds the root, the top bar and the middle tab.
 */
public final class ActivityDashboardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout clItem3;

    public final ConstraintLayout topBar;

    public ActivityDashboardBinding(ConstraintLayout rootView, ConstraintLayout clItem3, ConstraintLayout topBar) {
        this.rootView = rootView;
        this.clItem3 = clItem3;
        this.topBar = topBar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDashboardBinding bind(View root) {
        // The root must be a ConstraintLayout or the cast throws, and an id absent from the tree
        // leaves its field null because the findViewById result is not checked.
        return new ActivityDashboardBinding((ConstraintLayout) root,
                (ConstraintLayout) root.findViewById(R.id.cl_item_3),
                (ConstraintLayout) root.findViewById(R.id.top_bar));
    }
}
