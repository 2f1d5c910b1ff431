/*
 * Factory contract whose methods each take one or more initializer functions and return a typed
 * wrapper: Producer, Mapper and Transformer extend the Kotlin function interfaces, while Storage
 * and Lookup are markers.
 */
package lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface Scheduler {

    <T> Producer<T> single(Function0<? extends T> initialize);

    <K, V> Storage<K, V> subject();

    <K, V> Mapper<K, V> behavior(Function1<? super K, ? extends V> initialize);

    <K, V> Lookup<K, V> replay();

    <T> Deferred<T> maybe(Function0<? extends T> initialize);

    /**
     * Raw types here make the returned Deferred untyped.
     */
    Deferred completable(Function0 initialize);

    <K, V> Transformer<K, V> flowable(Function1<? super K, ? extends V> initialize);

    <T> Deferred<T> retryWhen(
            Function0<? extends T> notificationWhen,
            Function1<? super Boolean, ? extends T> delay,
            Function1<? super T, Unit> retries
    );
}
