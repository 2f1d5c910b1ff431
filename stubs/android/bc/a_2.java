// Stand-in for RxJava's SingleMap under the name the code uses: the source's value through the mapper.
package bc;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class a_2<T, R> extends rb.i_2<R> {
    private final SingleSource<? extends T> source;
    private final Function<? super T, ? extends R> mapper;

    public a_2(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.<T>wrap((SingleSource<T>) source).<R>map(mapper).subscribe(observer);
    }
}
