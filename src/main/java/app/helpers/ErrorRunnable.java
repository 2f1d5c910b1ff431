/*
 * Shows a failed loading step's error in a dialog that cannot be cancelled; its Retry button is
 * given the failed step and its Exit button the fragment.
 */
package app.helpers;

import android.content.DialogInterface;

import android.app.AlertDialog;

import app.signup.ApiErrorDialogListener;
import app.signup.ExitAppDialogListener;
import app.signup.SplashFragment;

/**
 * Posted to the UI thread when a splash loading step fails (kind 5): shows the error with a retry
 * of that step and an exit button.
 */
public final class ErrorRunnable implements Runnable {
    public final SplashFragment fragment;
    public final String message;
    public final SplashFragment.Step step;
    public final int kind;

    public ErrorRunnable(SplashFragment fragment, String message, SplashFragment.Step step, int kind) {
        this.fragment = fragment;
        this.message = message;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The runnable may run after the fragment has left its activity; returning here keeps
        // requireActivity below from throwing.
        if (fragment.getActivity() == null) {
            return;
        }
        // The dialog is not cancellable, so neither back nor an outside tap closes it; one of the
        // two buttons must be picked.
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(fragment.getTitle())
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new ApiErrorDialogListener(dialog, step, fragment, 0));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new ExitAppDialogListener(dialog, fragment, 0));
        dialog.show();
    }
}
