package auth

import android.os.CountDownTimer

/**
 * The wait before a new forgot-password code can be asked for, started each time a code was sent:
 * the resend link is off and counts the seconds down ([OtpVerifyFragment.INITIAL_VALUE] of them),
 * then turns back on. A new wait replaces the one still running.
 */
class OtpCountdownTimer(private val fragment: OtpVerifyFragment) :
    CountDownTimer(OtpVerifyFragment.INITIAL_VALUE * 1000L, 1000L) {

    init {
        fragment.countdownTimer?.cancel()
        fragment.countdownTimer = this
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounded up, so the first tick shows the full wait and the last one 1.
        fragment.secondsLeft = ((millisUntilFinished + 999) / 1000).toInt()
        // Ticks keep coming after the screen has gone; only an attached screen is updated.
        if (fragment.isAdded) fragment.showResendWait()
    }

    override fun onFinish() {
        fragment.secondsLeft = OtpVerifyFragment.DEFAULT_STATE
        if (fragment.countdownTimer === this) fragment.countdownTimer = null
        if (fragment.isAdded) fragment.showResendLink()
    }
}
