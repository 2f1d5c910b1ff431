/*
 * Holds two parallel arrays, values and ThreadContextElement callbacks, both sized once at
 * construction for one owning CoroutineContext; count starts at zero.
 */
package app.buffers;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotStore {
    public int count;
    public final CoroutineContext owner;
    public final ThreadContextElement<Object>[] callbacks;
    public final Object[] values;

    public SlotStore(CoroutineContext owner, int size) {
        this.owner = owner;
        this.values = new Object[size];
        // Both arrays get the same length, so one index names the same slot in each.
        this.callbacks = new ThreadContextElement[size];
    }
}
