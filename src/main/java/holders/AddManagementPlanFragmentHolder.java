/*
 * Holds one final reference to an EPrescriptionAddManagementPlanFragment, set only in the
 * constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddManagementPlanFragment;

public final class AddManagementPlanFragmentHolder {
    public final EPrescriptionAddManagementPlanFragment fragment;

    public AddManagementPlanFragmentHolder(EPrescriptionAddManagementPlanFragment fragment) {
        this.fragment = fragment;
    }
}
