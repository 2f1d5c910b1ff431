/*
 * Forwards back-button clicks to the held search fragment's onClickImgBackButton, which pops the
 * back stack. The debouncing base class drops rapid repeat clicks.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class MedicineSearchBackClickListener extends DebouncingOnClickListener {
    private final EPrescriptionMedicineSearchFragment fragment;

    public MedicineSearchBackClickListener(EPrescriptionMedicineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickImgBackButton();
    }
}
