/*
 * Marks the splash countdown as done when a timer fires, then asks the splash fragment whether it
 * can move on. While the fragment is attached and not all three of its finish flags are set, it
 * first shows the loading state on the UI thread.
 */
package app.signup;

import android.app.Activity;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeTimerTask extends TimerTask {
    public final SplashFragment host;
    public static final int START_VALUE = 0;

    public ResumeTimerTask(SplashFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void run() {
        // TimerTask runs on the Timer's background thread, so the UI change is posted with
        // runOnUiThread. The flag and the check below run even when the fragment is detached.
        if (this.host.getActivity() != null) {
            SplashFragment splashFragment = this.host;
            if (!(splashFragment.updateFinished && splashFragment.fieldsFinished && splashFragment.countDownFinished)) {
                Activity activity = splashFragment.getActivity();
                Intrinsics.checkNotNull(activity);
                activity.runOnUiThread(() -> splashFragment.showLoading());
            }
        }
        this.host.countDownFinished = true;
        this.host.checkBeforeLoadNextScreen();
    }
}
