/*
 * Nothing happens on construction; a click builds a fresh AlertDialog from the owning fragment's
 * context, attaches one listener per button, and shows it. The same class serves several kinds,
 * and only kind 16 does anything. For that kind, owner must be a PatientQueueFragment.
 */
package clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.dialogs.AlertDismissListener;
import net.lorvabex.professionals.R;
import patientqueue.DialogClickListener;
import patientqueue.PatientQueueFragment;

/**
 * The patient queue's logout button (kind 16): asks the doctor to confirm, and the confirm button logs out
 * (DialogClickListener kind 0); cancel only closes the dialog.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public LogoutClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind makes the click a no-op, so building this listener with the wrong kind
        // fails silently.
        if (kind != 16) {
            return;
        }
        // The cast throws ClassCastException when owner is not a PatientQueueFragment.
        // requireContext throws IllegalStateException once the fragment is detached.
        PatientQueueFragment fragment = (PatientQueueFragment) owner;
        Context context = fragment.requireContext();
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(context.getString(R.string.btn_logout));
        dialog.setMessage(context.getString(R.string.message_are_you_sure_logout));
        dialog.setIcon(R.drawable.ic_logout);
        // Both buttons are set before show(), and each listener is handed this same dialog
        // instance.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.btn_logout), new DialogClickListener(dialog, fragment, 0));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.btn_cancel), new AlertDismissListener(dialog, 1));
        dialog.show();
    }
}
