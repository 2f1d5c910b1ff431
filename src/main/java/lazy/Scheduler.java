package lazy;

import mc.o_2;

/**
 * Factory for lazily computed values; each method wraps the initializer it is given.
 */
public interface Scheduler {

    <T> Producer<T> single(xc.a_2<? extends T> initialize);

    <K, V> Storage<K, V> subject();

    <K, V> Mapper<K, V> behavior(xc.l_2<? super K, ? extends V> initialize);

    <K, V> Lookup<K, V> replay();

    <T> Deferred<T> maybe(xc.a_2<? extends T> initialize);

    /**
     * Raw type: the result type of the initializer is not tracked.
     */
    Deferred completable(xc.a_2 initialize);

    <K, V> Transformer<K, V> flowable(xc.l_2<? super K, ? extends V> initialize);

    <T> Deferred<T> retryWhen(
            xc.a_2<? extends T> notificationWhen,
            xc.l_2<? super Boolean, ? extends T> delay,
            xc.l_2<? super T, o_2> retries
    );
}
