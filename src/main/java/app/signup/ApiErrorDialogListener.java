/*
 * Handles the retry button of an API error dialog for two screens, chosen by the mode given at
 * construction. Mode 0 treats the stored enum as a splash step and the owner as the splash screen.
 * It dismisses the dialog and re-runs the fetch for that step. Any other mode treats them as an
 * API type and the authentication screen, and restarts the matching observation. The enum and
 * owner types must match the mode, or the casts fail.
 */
package app.signup;

import android.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.auth.AuthenticationFragment;

import api.ApiType;

public final class ApiErrorDialogListener implements DialogInterface.OnClickListener {
    public final Fragment owner;
    public final Enum api;
    public final AlertDialog dialog;
    /**
     * Selects the branch in onClick: 0 for the splash flow, any other value for the authentication
     * flow.
     */
    public final int mode;


    public ApiErrorDialogListener(AlertDialog alertDialog, Enum apiType, Fragment fragment, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.api = apiType;
        this.owner = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                SplashFragment.Step step = (SplashFragment.Step) this.api;
                SplashFragment splashFragment = (SplashFragment) this.owner;


                Intrinsics.checkNotNullParameter(step, "$api");
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                dialog.dismiss();
                // Ordinals 0 to 3 map in order to the data version, fields, legals and
                // localisation fetches; any higher ordinal only dismisses the dialog.
                int ordinal = step.ordinal();
                if (ordinal == 0) {
                    splashFragment.fetchDataVersion();
                } else if (ordinal == 1) {
                    splashFragment.fetchFields();
                } else if (ordinal == 2) {
                    splashFragment.fetchLegals();
                } else if (ordinal == 3) {
                    splashFragment.fetchLocalisation();
                }
                return;

            default:
                Dialog dialog2 = this.dialog;
                ApiType apiType = (ApiType) this.api;
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) this.owner;


                Intrinsics.checkNotNullParameter(apiType, "$api");
                Intrinsics.checkNotNullParameter(authenticationFragment, "this$0");
                dialog2.dismiss();
                if (apiType == ApiType.FIELDS) {
                    // The isAdded checks keep a retry from touching a fragment that has left its
                    // activity. API types other than FIELDS and LEGALS only close the dialog.
                    if (authenticationFragment.isAdded()) {
                        authenticationFragment.observeRemoteConfig();
                    }
                } else if (apiType == ApiType.LEGALS && authenticationFragment.isAdded()) {
                    authenticationFragment.observeUserSession();
                }
        }
    }

}
