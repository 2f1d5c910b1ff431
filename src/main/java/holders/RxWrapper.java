/*
 * Holds one final Rx reference, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.models.Rx;

public final class RxWrapper {
    public final Rx rx;

    public RxWrapper(Rx rx) {
        this.rx = rx;
    }
}
