/*
 * Builds a view binding for a sheet with one message text and one action button, either by
 * inflating the layout itself or from views passed to the constructor; getRoot hands the
 * ConstraintLayout back to whoever shows it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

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

    /** Inflates the message sheet layout (a message and one button) and binds it. */
    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller must add getRoot() to a container itself.
        View rootView = inflater.inflate(R.layout.bottomsheet_dismiss_message, null, false);
        // id always holds the last ID looked up, so on failure it names the first required view
        // that was missing.
        int id = R.id.btn_action;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.tv_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                // The root cast assumes the layout's top element is a ConstraintLayout.
                return new ButtonTextBinding((ConstraintLayout) rootView, actionButton, messageText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
