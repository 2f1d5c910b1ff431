package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on the enter-medicine view to onClickEnterMedicine.
 */
public final class EnterMedicineClickListener extends b_2 {

    public final NewEPrescriptionRx rx;

    public EnterMedicineClickListener(NewEPrescriptionRx rx) {
        super();
        this.rx = rx;
    }

    @Override
    public final void a() {
        rx.onClickEnterMedicine();
    }
}
