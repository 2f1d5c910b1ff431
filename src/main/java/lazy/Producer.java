package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Marker subtype of Function0, returned by Scheduler.single.
 */
public interface Producer<T> extends Function0<T> {
}
