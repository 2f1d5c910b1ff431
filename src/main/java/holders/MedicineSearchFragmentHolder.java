/*
 * Holds one final reference to an EPrescriptionMedicineSearchFragment, set only in the
 * constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionMedicineSearchFragment;

public final class MedicineSearchFragmentHolder {
    public final EPrescriptionMedicineSearchFragment fragment;

    public MedicineSearchFragmentHolder(EPrescriptionMedicineSearchFragment fragment) {
        this.fragment = fragment;
    }
}
