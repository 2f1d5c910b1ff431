/*
 * Click handler on the sign-in screen, picked by mode. Mode 0 opens the forgot password screen
 * with argument ep set to false. Other modes form a tap gesture. The countdown is reset unless it
 * is running with exactly three taps; otherwise failedAttempts decides whether to count up or to
 * clear the cache and switch server with argument 1.
 */
package app.signup;


import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import api2.BaseFragmentNewViewBinding;

import app.login.recovery.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTapListener implements View.OnClickListener {
    public final SignInFragment owner;
    public final int mode;


    public ScreenTapListener(SignInFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseFragmentNewViewBinding owner = this.owner;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Bundle bundle = new Bundle();
                Fragment forgotPasswordFragment = new ForgotPasswordFragment();
                bundle.putBoolean("ep", false);
                forgotPasswordFragment.setArguments(bundle);
                owner.showFragment(forgotPasswordFragment, "AL");
                return;

            default:
                SignInFragment owner2 = this.owner;

                Intrinsics.checkNotNullParameter(owner2, "this$0");

                if (!owner2.isCounting || owner2.tapCount != 3) {
                    owner2.resetCountdown();
                    return;
                } else if (owner2.failedAttempts == 1 ) {
                  owner2.clearCacheAndSwitchServer(1);
                   }else{
                    owner2.failedAttempts += 1;
                }
        }
    }

}
