/*
 * Handles more authentication-screen clicks by action code. Code 0 opens sign-up unless the
 * language is "bn", 1 shows the phone-only form and hides the password form, 2 steps the
 * fragment's hidden tap sequence toward switchServer(0), and any other code opens the country-code
 * dropdown.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentAuthenticationBinding;
import app.signup.SignUpFragment;
import kotlin.jvm.internal.Intrinsics;
import patientqueue.ObjectDialogClickListener;
public final class AuthenticationLanguageClickListener implements View.OnClickListener {

    public final AuthenticationFragment fragment;
    public final int action;
    public AuthenticationLanguageClickListener(AuthenticationFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action){

            case 0:
                String lang = "en";

                   // With "bn", a non-cancelable dialog offers only Restart, handled by
                   // ObjectDialogClickListener with code 1; any other language goes straight to
                   // SignUpFragment.
                   if(Intrinsics.areEqual(lang, "bn")) {
                       Context context = fragment.context;
                       Intrinsics.checkNotNull(context);
                       AlertDialog.Builder builder = new AlertDialog.Builder(context);
                       builder.setTitle("Sorry!")
                               .setMessage("We haven't introduced Bangla for doctors yet. Please tap on restart to change the language to English")
                               .setCancelable(false)
                               .setPositiveButton("Restart", new ObjectDialogClickListener(fragment, 1))
                               .show();
                   }
                   else {
                       Bundle args = new Bundle();
                       Fragment fragmentToShow = new SignUpFragment();
                       args.putInt("h", 1);
                       args.putBoolean("ifl", true);
                       fragmentToShow.setArguments(args);
                       fragment.showFragment(fragmentToShow, "C");
                   }


                break;


            case 1:

                FragmentAuthenticationBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // Mirror of action 0 in AuthenticationSubmitClickListener, which shows the
                // password form instead.
                binding.authUsingPhoneOnly.getRoot().setVisibility(View.VISIBLE);
                binding.authUsingPass.getRoot().setVisibility(View.GONE);

                break;


            case 2:

                // This uses the same gate as the sibling listeners: a tap counts only while the
                // timer runs and remainingSeconds is 3. Here lockoutSeconds is the counter, so a
                // tap finding it at 1 calls switchServer(0), and any tap outside that state calls
                // resetLockout.
                if (fragment.isTimerRunning && fragment.remainingSeconds == 3){
                    if (fragment.lockoutSeconds == 1) {
                        fragment.switchServer(0);
                    }else{
                        fragment.lockoutSeconds++;
                    }

                } else{
                    fragment.resetLockout();
                }
                break;
            default:
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((AppCompatSpinner) binding.authUsingPhoneOnly.spCountryCode).performClick();
                break;



        }
    }
}
