package lazy;

import kotlin.jvm.functions.Function1;

/**
 * Marker subtype of Function1, returned by Scheduler.behavior.
 */
public interface Mapper<P, R> extends Function1<P, R> {
}
