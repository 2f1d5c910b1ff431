package lazy;

/**
 * Marker subtype of xc.l_2, returned by Scheduler.flowable.
 */
public interface Transformer<P, R> extends xc.l_2<P, R> {
}
