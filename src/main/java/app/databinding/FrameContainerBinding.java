/*
 * Groups a ConstraintLayout root, a FrameLayout container, a title text and a nested
 * IconTitleBinding header, and exposes the root through getRoot().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frame;

    /**
     * Binding of an included header layout. Its own root and views are reached through this
     * object, not as direct fields.
     */
    public final IconTitleBinding header;

    public final TextView titleText;

    public FrameContainerBinding(ConstraintLayout rootView, FrameLayout frame,
            IconTitleBinding header, TextView titleText) {
        this.rootView = rootView;
        this.frame = frame;
        this.header = header;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
