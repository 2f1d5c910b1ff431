package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root layout, a button and a message text supplied by the caller. Nothing here checks
 * that they come from the same inflated layout.
 */
public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageText;

    public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView messageText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
