/*
 * Counts call seconds into DashboardViewModel: each one-second tick posts elapsedSeconds and then
 * increments it, so the first tick posts 0.
 */
package galteren;

import android.os.CountDownTimer;

public final class ElapsedTimer extends CountDownTimer {

    public final DashboardViewModel viewModel;

    @Override
    public void onTick(long millisUntilFinished) {

        long seconds = this.viewModel.elapsedSeconds++;
        this.viewModel.elapsedTime.postValue(seconds);
    }

    @Override
    public void onFinish() {
    }

    public ElapsedTimer(DashboardViewModel viewModel) {
        super(Long.MAX_VALUE, 1000L);
        this.viewModel=viewModel;
    }
}
