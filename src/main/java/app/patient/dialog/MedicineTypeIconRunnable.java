/*
 * Sets the add-medicine screen's medicine-type icon to the default medicine drawable, reaching the
 * fragment through a MedicineTypeTask holder. As a Runnable, it can be posted to run later on the
 * UI thread.
 */
package app.patient.dialog;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;

public final class MedicineTypeIconRunnable implements Runnable {

    public final EPrescriptionAddMedicineFragment.MedicineTypeTask holder;

    public MedicineTypeIconRunnable(EPrescriptionAddMedicineFragment.MedicineTypeTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // This touches a view, so it must run on the UI thread.
        holder.fragment.ivMedType.setImageResource(R.drawable.ic_medicine);
    }
}
