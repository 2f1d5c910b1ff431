/*
 * Handles the link-style clicks by action code. Code 0 opens the legals dialog with "l" = 2, 1
 * advances remainingSeconds (the counter that arms the fragment's hidden tap sequence), 2 opens
 * ForgotPasswordFragment with "ep" false, and any other code opens the country-code dropdown.
 */
package app.auth;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentAuthenticationBinding;
import app.login.recovery.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;
import dialogs.LegalsDialog;
public final class AuthenticationLinksClickListener implements View.OnClickListener {

    public final AuthenticationFragment fragment;
    public final int action;

    public AuthenticationLinksClickListener(AuthenticationFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (action){

            case 0:
                Bundle legalsArgs = new Bundle();
                Fragment legalsDialog = new LegalsDialog();
                legalsArgs.putInt("l", 2);
                legalsDialog.setArguments(legalsArgs);
                fragment.showFragment(legalsDialog, "fragment_legals_dialog");
                break;


            case 1:

                // Trace of remainingSeconds: the first tap (at 0) starts the countDownTimer if one
                // exists and is not running, and moves the count to 1. Later taps go 1→2→3→4, and
                // a tap at 4 is above 3 and calls resetLockout. The sibling listeners act only
                // when the count is exactly 3.
                if (fragment.remainingSeconds== 0) {
                    if (fragment.countDownTimer != null &&
                            !fragment.isTimerRunning) {
                        // isTimerRunning is set before start(), so a later tap while the count is
                        // 0 does not start the timer again.
                        fragment.isTimerRunning=true;
                        fragment.countDownTimer.start();
                    }
                    fragment.remainingSeconds++;
                }else  if (fragment.remainingSeconds > 3) {
                    fragment.resetLockout();
                } else {
                    fragment.remainingSeconds++;
                }


                break;

            case 2:

                Bundle args = new Bundle();
                Fragment fragmentToShow = new ForgotPasswordFragment();
                args.putBoolean("ep", false);

                fragmentToShow.setArguments(args);
                fragment.showFragment(fragmentToShow, "AL");

                break;

            default:

                FragmentAuthenticationBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((AppCompatSpinner) binding.authUsingPhoneOnly.spCountryCode).performClick();

                break;

        }
    }
}
