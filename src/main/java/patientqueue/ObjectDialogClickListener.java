package patientqueue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.core.PreferenceStore;
import net.lorvabex.professionals.ui.activities.LoginActivity;

/**
 * Dialog buttons: kind 0 closes the dialog it was given; kind 1 switches the app to English and
 * starts the login screen again from the splash, from the fragment it was given.
 */
public final class ObjectDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ObjectDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 1) {
            Fragment fragment = (Fragment) target;
            PreferenceStore.setLocale(fragment.requireContext());
            ((LoginActivity) fragment.requireActivity()).startActivityWithExtras(LoginActivity.class, 2, "aa", "AG");
            return;
        }
        ((Dialog) target).dismiss();
    }
}
