/*
 * Decides, for each error, whether a retried stream tries again. The error's localized message is
 * checked against RxExtensions.retryableMessages. No match, or any exception during the search,
 * returns a value wrapping the throwable. A match increments the shared retryCount counter and,
 * while it stays under maxRetries, returns a value built from delaySeconds and a scheduler. Once
 * past the limit, the throwable is wrapped as well.
 */
package retry;


import ac.o_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mf.p;

import net.lorvabex.professionals.networking.retrofit_latest.RxExtensions;

import io.reactivex.functions.Function;

import app.collections.t_2;
import kotlin.jvm.internal.Intrinsics;

public final class RetryDelayFunction implements Function {
    /**
     * Shared with the code that created this function and updated through its f field, so attempts
     * are counted across calls.
     */
    public final t_2 retryCount;
    public final int maxRetries;
    public final long delaySeconds;

    @Override
    public final Object apply(Object o) {
        t_2 retryCount = this.retryCount;
        int maxRetries = this.maxRetries;
        long delaySeconds = this.delaySeconds;
        Throwable throwable = (Throwable) o;
        RxExtensions extensions = RxExtensions.INSTANCE;
        Intrinsics.checkNotNullParameter(retryCount, "$retryCount");
        // Only errors whose message contains one of the retryable messages are retried.
        int fatal = 0;
        search: {
            done: {
                try {
                    Iterator<String> iterator = RxExtensions.retryableMessages.iterator();
                    String pattern;
                    String localizedMessage;
                    do {
                        if (!iterator.hasNext()) {
                            break done;
                        }
                        pattern = iterator.next();
                        localizedMessage = throwable.getLocalizedMessage();
                        // A null localized message makes this check throw. The empty catch turns
                        // that into the non-retryable branch.
                        Intrinsics.checkNotNullExpressionValue(localizedMessage, "throwable.localizedMessage");
                    } while (!p.y0(localizedMessage, pattern, false));
                    break search;
                } catch (Exception ex) {
                }
            }
            fatal = 1;
        }
        if (fatal != 0) {
            Objects.requireNonNull(throwable, "throwable is null");
            wb.a_2.d_2 error = new wb.a_2.d_2<>(throwable);
            return new ac.c_2<>(error);
        } else if (++retryCount.f < maxRetries) {
            TimeUnit unit = TimeUnit.SECONDS;
            dc.a_2 scheduler = ic.a_2.a;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Negative delays are clamped to 0, so -5 becomes 0 while 30 stays 30.
            return new o_2(Math.max(delaySeconds, 0L), scheduler);
        } else {
            Objects.requireNonNull(throwable, "throwable is null");
            wb.a_2.d_2 error = new wb.a_2.d_2<>(throwable);
            return new ac.c_2<>(error);
        }
    }

    public RetryDelayFunction(t_2 retryCount, int maxRetries, long delaySeconds) {
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }
}
