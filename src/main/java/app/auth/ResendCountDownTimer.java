/*
 * Five-second timer that ticks each second, doing nothing per tick, and calls the fragment's
 * resetLockout when it ends.
 */
package app.auth;

import android.os.CountDownTimer;

public final class ResendCountDownTimer extends CountDownTimer {

    public final AuthenticationFragment fragment;

    public ResendCountDownTimer(AuthenticationFragment fragment) {
        super(5000, 1000);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {

        fragment.resetLockout();
    }
}
