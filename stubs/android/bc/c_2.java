// Stand-in for RxJava's SingleOnErrorReturn under the name the code uses: a failure of the source becomes the value the function makes of its error.
package bc;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class c_2<T> extends rb.i_2<T> {
    private final SingleSource<? extends T> source;
    private final Function<Throwable, ? extends T> valueSupplier;

    public c_2(SingleSource<? extends T> source, Function<Throwable, ? extends T> valueSupplier) {
        this.source = source;
        this.valueSupplier = valueSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>wrap((SingleSource<T>) source).onErrorReturn(valueSupplier).subscribe(observer);
    }
}
