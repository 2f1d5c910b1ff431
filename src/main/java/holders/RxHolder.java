/*
 * Holds one final Rx reference, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.models.Rx;

public final class RxHolder {
    public final Rx rx;

    public RxHolder(Rx rx) {
        this.rx = rx;
    }
}
