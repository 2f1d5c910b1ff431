// Stand-in for RxJava's SingleSubscribeOn under the name the code uses: subscribes to the source on the given scheduler.
package bc;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class d_2<T> extends rb.i_2<T> {
    private final SingleSource<? extends T> source;
    private final Scheduler scheduler;

    public d_2(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>wrap((SingleSource<T>) source).subscribeOn(scheduler).subscribe(observer);
    }
}
