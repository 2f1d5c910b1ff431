package listeners;

import app.ui.widget.ButtonStyle;
import dialogs.BannerDialogFragment;

/**
 * Receives a press on a banner or alert dialog button, with the dialog's payload, which button it
 * was and the dialog itself.
 */
public interface ActionListener {
    void onAction(Object payload, ButtonStyle buttonStyle, BannerDialogFragment dialog);
}
