package lazy;

/**
 * Marker subtype of xc.a_2, returned by Scheduler.single.
 */
public interface Producer<T> extends xc.a_2<T> {
}
