/*
 * Click handler on the sign-up screen, picked by mode. Mode 0 opens the legals dialog with
 * argument l set to 2. Other modes count taps against a countdown kept on the fragment. The first
 * tap starts the timer, and reaching three taps while it runs shows a hidden debug view and resets
 * the countdown.
 */
package app.signup;

import androidx.viewbinding.ViewBinding;


import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import api2.BaseFragmentNewViewBinding;

import dialogs.LegalsDialog;

import app.databinding.CountryCodeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResendTimerListener implements View.OnClickListener {

    public final SignUpFragment owner;
    public final int mode;


    public ResendTimerListener(SignUpFragment signUpFragment, int mode) {
        this.mode = mode;
        this.owner = signUpFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseFragmentNewViewBinding signUpFragment = this.owner;

                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");

                Bundle bundle = new Bundle();
                Fragment dialogFragment = new LegalsDialog();

                // The value 2 under key "l" sets this dialog apart from the one the terms link
                // opens, which passes 0.
                bundle.putInt("l", 2);


                dialogFragment.setArguments(bundle);

                signUpFragment.showLegalsDialog(dialogFragment);
                break;
            default:
                SignUpFragment owner2 = this.owner;

                Intrinsics.checkNotNullParameter(owner2, "this$0");

                int i3 = owner2.tapCount;
                // Counting rules: at 0 an idle timer is started and the tap counted, above 3 the
                // countdown resets, and from 1 to 3 the tap is counted. For example, three taps
                // move tapCount from 0 to 1 to 2 to 3, and the third meets the check below.
                if (i3 == 0) {
                    CountDownTimer countDownTimer = owner2.countDownTimer;
                    // isCounting keeps a timer that is already running from being started again.
                    if (countDownTimer != null && !owner2.isCounting) {
                        owner2.isCounting = true;
                        countDownTimer.start();
                    }
                    owner2.tapCount++;
                } else if (i3 > 3) {
                    owner2.resetCountdown();
                } else {
                    owner2.tapCount = i3 + 1;
                }
                // If no timer existed, isCounting stays false and the debug view stays hidden even
                // at three taps.
                if (owner2.isCounting && owner2.tapCount == 3) {
                    ViewBinding viewBinding = owner2.getBinding();
                    Intrinsics.checkNotNull(viewBinding);
                    ((CountryCodeBinding) viewBinding).debugView.setVisibility(View.VISIBLE);
                    owner2.resetCountdown();
                }

        }
    }

}
