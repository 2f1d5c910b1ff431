/*
 * Subclass of d_2.i_2 whose c ignores force and returns a new d_2.n_2 pairing the sentinel u_2.f
 * with false on each call.
 */
package lazy;

import nc.u_2;

public final class LazyValue extends d_2.i_2<Object> {
    public final Object sentinel;

    @Override
    public final d_2.n_2<Object> c(boolean force) {
        Object sentinel = this.sentinel;
        return new d_2.n_2<>(sentinel, false);
    }

    public LazyValue(d_2 sequence, xc.a_2 initializer) {
        super(sequence, initializer);
        sentinel = u_2.f;
    }
}
