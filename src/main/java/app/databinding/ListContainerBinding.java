/*
 * View binding that pairs a root ConstraintLayout with the binding of a layout included in it; it
 * stores both exactly as passed and returns the root from getRoot.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListContainerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final LayoutCallingBinding childBinding;

    public ListContainerBinding(ConstraintLayout rootLayout, LayoutCallingBinding childBinding) {
        this.rootLayout = rootLayout;
        this.childBinding = childBinding;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
