package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Marker subtype of Function0, returned by maybe, completable and retryWhen.
 */
public interface Deferred<T> extends Function0<T> {
}
