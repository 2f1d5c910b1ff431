package handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.consultation2.DialogActionClickListener;
import app.consultation2.DismissDialogClickListener;
import app.doctor.callbacks.ProfileDialogClickListener;
import entities.Clinic;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

/**
 * The delete icon of a clinic, experience or degree card: asks for confirmation, and the confirm
 * button sends the DELETE. kind 3 is a clinic on the profile dashboard; 4, 5 and 6 are a clinic,
 * an experience and a degree in the registration steps.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final Object item;
    public final int kind;

    public DeleteClickListener(Fragment fragment, Object item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage(context.getString(R.string.message_are_you_sure_delete));
        if (kind == 3) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.btn_confirm_delete),
                    new ProfileDialogClickListener((ProfileDashboardFragment) fragment, 3, ((Clinic) item).id));
        } else {
            // DialogActionClickListener: 0 deletes a clinic, 1 an experience, any other a degree.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.btn_confirm_delete),
                    new DialogActionClickListener(fragment, item, kind - 4));
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.dialog_cancel),
                new DismissDialogClickListener(dialog, 0));
        dialog.show();
    }
}
