/*
 * Holds a ConstraintLayout root with accept and reject buttons and returns that root from
 * getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements ViewBinding {

    /**
     * Returned by getRoot(). The two buttons are its children, supplied by whoever constructs the
     * binding.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton btnAccept;

    public final MaterialButton btnReject;

    public DualButtonBinding(ConstraintLayout rootView, MaterialButton btnAccept,
            MaterialButton btnReject) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
