/*
 * Click listener for the sign-in screen whose type value picks one of two behaviours: type 0 swaps
 * in a WelcomeFragment with an empty argument bundle, and any other type runs a tap-counting check
 * on the owning fragment. The counting state lives in the fragment's fields, so it persists across
 * clicks.
 */
package app.signup;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import api2.BaseFragmentNewViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick; 0 means navigate, and every other value falls to the
     * counting branch.
     */
    public final int type;
    public final SignInFragment owner;

    public ClickHandler(SignInFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                BaseFragmentNewViewBinding fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                Fragment welcomeFragment = new WelcomeFragment();
                welcomeFragment.setArguments(bundle);
                // Replaces the current fragment under the tag "W".
                fragment.replaceFragment(welcomeFragment, "W");
                return;
            }
            default: {
                SignInFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Acts only while counting is active and tapCount is exactly 3; otherwise the
                // countdown is reset. With keyboardHeight 0, the first qualifying click raises it
                // to 1 and the next one calls clearCacheAndSwitchServer(2) instead of
                // incrementing.
                if (fragment.isCounting && fragment.tapCount == 3) {
                    int count = fragment.keyboardHeight;
                    if (count == 1) {
                        fragment.clearCacheAndSwitchServer(2);
                    } else {
                        fragment.keyboardHeight = count + 1;
                    }
                } else {
                    fragment.resetCountdown();
                }
                return;
            }
        }
    }
}
