/*
 * Reacts to install state changes for the splash screen. In mode 0, every state update, whatever
 * its value, marks the update step finished and lets the splash check whether it can move on.
 * Other modes ignore updates.
 */
package app.signup;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import kotlin.jvm.internal.Intrinsics;

public final class FlexibleUpdateListener implements InstallStateUpdatedListener {
    public final SplashFragment owner;

    public final int mode;

    public FlexibleUpdateListener(int i, SplashFragment splashFragment) {
        this.mode = i;
        this.owner = splashFragment;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        int i = this.mode;
        SplashFragment splashFragment = this.owner;


        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        if (i == 0) {
            Log.d("Q#_SplashFragment", "Flexible Listener");
            splashFragment.updateFinished = true;
            splashFragment.checkBeforeLoadNextScreen();
        }
    }
}
