package app.signup;

import android.util.Log;

/**
 * Update listener; only mode 0 reacts, by marking the update done and letting the splash continue.
 */
public final class FlexibleUpdateListener implements g7.b_2 {
    public final SplashFragment owner;

    public final int mode;

    public FlexibleUpdateListener(int i, SplashFragment splashFragment) {
        this.mode = i;
        this.owner = splashFragment;
    }

    @Override
    public final void a(Object obj) {
        int i = this.mode;
        SplashFragment splashFragment = this.owner;

        SplashFragment.Companion companion = SplashFragment.companion;

        y3.b_2.m(splashFragment, "this$0");
        if (i == 0) {
            Log.d("Q#_SplashFragment", "Flexible Listener");
            splashFragment.updateFinished = true;
            splashFragment.checkBeforeLoadNextScreen();
        }
    }
}
