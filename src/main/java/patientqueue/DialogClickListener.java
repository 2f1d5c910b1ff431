/*
 * One AlertDialog button listener serves four fragments, chosen by kind, and each case dismisses
 * the stored dialog first. Kind 0 logs out the patient queue fragment. Kind 1 clears the sign-up
 * session key and restarts LoginActivity. Kind 2 finishes the welcome screen's activity and ends
 * the process. Any other kind logs out from MoreFragment through the shared AuthApi client. host
 * is typed as the common base fragment and cast in each case, so the kind given to the constructor
 * must match the fragment passed with it.
 */
package patientqueue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import api2.BaseActivity;
import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import app.api.AuthApi;
import app.core.PreferenceStore;
import app.profile.edit.LogoutCallback;
import app.profile.edit.MoreFragment;
import app.signup.SignUpFragment;
import app.signup.WelcomeFragment;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.activities.LoginActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final BaseFragmentNewViewBinding host;
    public final int kind;

    public DialogClickListener(AlertDialog alertDialog, BaseFragmentNewViewBinding fragment, int i) {
        this.kind = i;
        this.dialog = alertDialog;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                PatientQueueFragment patientQueueFragment = (PatientQueueFragment) this.host;
                Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
                dialog.dismiss();
                patientQueueFragment.logout();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                SignUpFragment signUpFragment = (SignUpFragment) this.host;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                dialog2.dismiss();
                // The session key is cleared before the activity check, so it is removed even when
                // the fragment is detached and no screen opens.
                PreferenceStore.clearSessionKey(signUpFragment.context);
                if (signUpFragment.getActivity() != null) {
                    // The activity is cast to LoginActivity, so this kind applies only to a
                    // sign-up fragment hosted there.
                    BaseActivity baseActivity = (LoginActivity) signUpFragment.getActivity();
                    if (baseActivity != null) {
                        baseActivity.startActivityWithExtras(LoginActivity.class, 2, "aa", "AG");
                    }
                }
                return;
            case 2:
                Dialog dialog3 = this.dialog;
                Fragment welcomeFragment = (WelcomeFragment) this.host;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                dialog3.dismiss();
                if (welcomeFragment.getActivity() != null) {
                    welcomeFragment.requireActivity().finish();
                }
                // System.exit ends the process, so the throw after it is reached only if exit
                // returns.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                Dialog dialog4 = this.dialog;
                MoreFragment moreFragment = (MoreFragment) this.host;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                dialog4.dismiss();
                Context context = moreFragment.context;
                Intrinsics.checkNotNull(context);
                // Creates the process-wide AuthApi instance on first use with double-checked
                // locking. It then points the instance at this fragment's context, since an
                // existing instance may hold another context.
                if (AuthApi.instance == null) {
                    synchronized (AuthApi.class) {
                        if (AuthApi.instance == null) {
                            AuthApi.instance = new AuthApi(context);
                        }
                    }
                }
                BaseApiClient baseApiClient = AuthApi.instance;
                Intrinsics.checkNotNull(baseApiClient);
                baseApiClient.updateContext(context);
                AuthApi authApi = AuthApi.instance;
                if (authApi != null) {
                    // LogoutCallback receives the logout result on behalf of moreFragment.
                    authApi.logout(new LogoutCallback(moreFragment));
                    return;
                }
                return;
        }
    }
}
