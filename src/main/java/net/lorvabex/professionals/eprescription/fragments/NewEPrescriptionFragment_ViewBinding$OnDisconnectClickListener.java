/*
 * Forwards a click on the disconnect row to the fragment's disconnectCallClicked. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewEPrescriptionFragment_ViewBinding$OnDisconnectClickListener extends DebouncingOnClickListener {
    public final NewEPrescriptionFragment fragment;

    public NewEPrescriptionFragment_ViewBinding$OnDisconnectClickListener(NewEPrescriptionFragment target) {
        super();
        this.fragment = target;
    }

    @Override
    public final void doClick(View v) {
        fragment.disconnectCallClicked();
    }
}
