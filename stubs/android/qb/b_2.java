// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers under the name the code uses: a() is the main thread.
package qb;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    private b_2() {
    }

    public static rb.h_2 a() {
        return new rb.h_2(AndroidSchedulers.mainThread());
    }
}
