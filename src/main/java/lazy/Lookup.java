/*
 * Marker interface with key and value type parameters and no methods; Scheduler.replay returns it.
 */
package lazy;

public interface Lookup<K, V> {
}
