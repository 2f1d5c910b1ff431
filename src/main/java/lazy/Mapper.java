package lazy;

/**
 * Marker subtype of xc.l_2, returned by Scheduler.behavior.
 */
public interface Mapper<P, R> extends xc.l_2<P, R> {
}
