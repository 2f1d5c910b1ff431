// Stand-in for io.reactivex.Scheduler under the name the code uses: hands its work on to the RxJava scheduler it wraps.
package rb;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class h_2 extends Scheduler {
    private final Scheduler target;

    public h_2(Scheduler target) {
        this.target = target;
    }

    @Override
    public Worker createWorker() {
        return target.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return target.scheduleDirect(run, delay, unit);
    }
}
