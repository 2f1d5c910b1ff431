package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding that wraps an included calling layout inside a root constraint layout.
 */
public final class ListContainerBinding implements y1.a_2 {

    public final ConstraintLayout rootLayout;
    public final LayoutCallingBinding childBinding;

    public ListContainerBinding(ConstraintLayout rootLayout, LayoutCallingBinding childBinding) {
        this.rootLayout = rootLayout;
        this.childBinding = childBinding;
    }

    @Override
    public View b() {
        return rootLayout;
    }

}
