package app.buffers;

import eventloop.Waiter;
import runtime.Owner;

/**
 * Each slot index pairs one entry in values with one in callbacks; both arrays have the same fixed
 * length.
 */
public final class SlotStore {
    public int count;
    public final Owner owner;
    public final Waiter<Object>[] callbacks;
    public final Object[] values;

    public SlotStore(Owner owner, int size) {
        this.owner = owner;
        this.values = new Object[size];
        this.callbacks = new Waiter[size];
    }
}
