/*
 * Holds one final reference to an EPrescriptionAddMedicineFragment, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;

public final class AddMedicineFragmentRef {
    public final EPrescriptionAddMedicineFragment fragment;

    public AddMedicineFragmentRef(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }
}
