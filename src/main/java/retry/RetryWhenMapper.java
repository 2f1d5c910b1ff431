/*
 * Maps each incoming source to a stream driven by a RetryDelayFunction, which shares retryCount
 * and is fixed at 2 retries with a 30-second delay.
 */
package retry;


import ac.d_2;
import ac.k_2;

import java.util.Objects;

import net.lorvabex.professionals.networking.retrofit_latest.RxExtensions;

import rb.e_2;

import io.reactivex.functions.Function;

import app.collections.t_2;
import kotlin.jvm.internal.Intrinsics;

public final class RetryWhenMapper implements Function {
    public final t_2 retryCount;

    @Override
    public final Object apply(Object o) {
        t_2 retryCount = this.retryCount;
        e_2 source = (e_2) o;
        RxExtensions extensions = RxExtensions.INSTANCE;
        Intrinsics.checkNotNullParameter(retryCount, "$retryCount");
        RetryDelayFunction retryDelay = new RetryDelayFunction(retryCount, 2, 30L);
        Objects.requireNonNull(source);
        int bufferSize = rb.b_2.a;
        // Both argument checks run before either branch. maxConcurrency is left unbounded.
        wb.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
        wb.b_2.a(bufferSize, "bufferSize");
        // This source type exposes its value directly. A null value returns a fixed constant, and
        // any other value is paired with the mapper without the buffered path below.
        if (source instanceof xb.c_2) {
            Object value = ((xb.c_2) source).get();
            return value == null ? ac.b_2.f : new k_2<>(value, retryDelay);
        }
        return new d_2<>(source, retryDelay, bufferSize);
    }

    public RetryWhenMapper(t_2 retryCount) {
        this.retryCount = retryCount;
    }
}
