// Stand-in for RxJava's io Scheduler instance under the name the code uses: the Schedulers.io() pool.
package dc;

import io.reactivex.schedulers.Schedulers;

public final class b_2 extends rb.h_2 {
    public b_2() {
        super(Schedulers.io());
    }
}
