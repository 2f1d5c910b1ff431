/*
 * Button handler for a dialog that shuts the app down. The splash screen uses it in mode 0 and the
 * authentication screen in any other mode. It dismisses the dialog, finishes the host activity and
 * then ends the process with System.exit.
 */
package app.signup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.auth.AuthenticationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final AlertDialog dialog;
    public final int mode;


    public ExitAppDialogListener(AlertDialog alertDialog, Fragment fragment, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                SplashFragment splashFragment = (SplashFragment) this.fragment;



                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                dialog.dismiss();
                // The splash path checks for a host activity first, since requireActivity throws
                // when there is none; the authentication path makes no such check.
                if (splashFragment.getActivity() != null) {
                    splashFragment.requireActivity().finish();
                }
                System.exit(0);
                // System.exit does not return when it succeeds. The throw ends the case so control
                // can never reach the default branch.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");

            default:
                Dialog dialog2 = this.dialog;
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) this.fragment;


                Intrinsics.checkNotNullParameter(authenticationFragment, "this$0");
                dialog2.dismiss();

                authenticationFragment.requireActivity().finish();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

}
