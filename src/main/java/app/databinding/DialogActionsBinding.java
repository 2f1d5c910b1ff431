package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for an action dialog with up to three buttons, a close icon and two included form
 * layouts.
 */
public final class DialogActionsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ImageView closeIcon;
    /**
     * Included layouts are exposed as their own bindings, so their views are reached through these
     * fields.
     */
    public final FormBinding includedLayout;
    public final EditTextFormBinding contentBinding;
    public final TextView titleText;
    public final TextView messageText;

    public DialogActionsBinding(ConstraintLayout rootLayout, Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageView closeIcon, FormBinding includedLayout, EditTextFormBinding contentBinding, TextView titleText, TextView messageText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.closeIcon = closeIcon;
        this.includedLayout = includedLayout;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        // The root layout is what the dialog shows.
        return rootLayout;
    }

}
