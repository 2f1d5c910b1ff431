package lazy;

/**
 * Marker subtype of xc.a_2, returned by maybe, completable and retryWhen.
 */
public interface Deferred<T> extends xc.a_2<T> {
}
