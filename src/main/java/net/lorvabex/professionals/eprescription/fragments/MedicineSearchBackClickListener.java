package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards a back button click to the fragment's onClickImgBackButton handler.
 */
public final class MedicineSearchBackClickListener extends b_2 {
    private final EPrescriptionMedicineSearchFragment fragment;

    public MedicineSearchBackClickListener(EPrescriptionMedicineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onClickImgBackButton();
    }
}
