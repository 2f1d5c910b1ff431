/*
 * Marker interface with key and value type parameters and no methods; Scheduler.subject returns
 * it.
 */
package lazy;

public interface Storage<K, V> {
}
