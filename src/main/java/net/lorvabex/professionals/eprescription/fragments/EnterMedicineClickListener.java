/*
 * Forwards each click that gets past the base class's debounce to
 * NewEPrescriptionRx.onClickEnterMedicine, which opens the medicine search, on the fragment given
 * at construction.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class EnterMedicineClickListener extends DebouncingOnClickListener {

    public final NewEPrescriptionRx rx;

    public EnterMedicineClickListener(NewEPrescriptionRx rx) {
        super();
        this.rx = rx;
    }

    @Override
    public final void doClick(View view) {
        rx.onClickEnterMedicine();
    }
}
