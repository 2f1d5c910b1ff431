/*
 * Holds one final ModelSpecialFee reference, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.models.ModelSpecialFee;

public final class SpecialFeeHolder {
    public final ModelSpecialFee specialFee;

    public SpecialFeeHolder(ModelSpecialFee specialFee) {
        this.specialFee = specialFee;
    }
}
