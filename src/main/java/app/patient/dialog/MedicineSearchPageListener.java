/*
 * Keeps the medicine search screen's selectedIndex equal to the last position reported through the
 * loading-dialog helper's page listener.
 */
package app.patient.dialog;

import helpers.LoadingDialogHelper;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionMedicineSearchFragment;

public final class MedicineSearchPageListener implements LoadingDialogHelper.PageListener {
    public final EPrescriptionMedicineSearchFragment fragment;

    public MedicineSearchPageListener(EPrescriptionMedicineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPositionChanged(int position) {
        // Each report overwrites the previous one, and the position is not range-checked.
        fragment.selectedIndex = position;
    }
}
