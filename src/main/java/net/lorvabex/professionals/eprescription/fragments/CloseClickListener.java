package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on the small close icon to onCloseClicked.
 */
public final class CloseClickListener extends b_2 {

    public final ReferToFragment fragment;

    public CloseClickListener(ReferToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onCloseClicked();
    }
}
