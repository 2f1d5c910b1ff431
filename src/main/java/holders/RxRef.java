/*
 * Holds one final Rx reference, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.models.Rx;

public final class RxRef {
    public final Rx rx;

    public RxRef(Rx rx) {
        this.rx = rx;
    }
}
