/*
 * Abstract int source whose Instance forwards current() to a delegate taken once from tc.b_2.a.b()
 * at class initialization.
 */
package random;

import java.io.Serializable;

public abstract class Counter {

    public static final DefaultCounter Instance = new DefaultCounter();
    public static final Counter delegate = tc.b_2.a.b();
    public abstract int current();

    public static final class DefaultCounter extends Counter implements Serializable {

        @Override
        public final int current() {
            return delegate.current();
        }
    }
}
