package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on the add_refer view to addRefer.
 */
public final class AddReferClickListener extends b_2 {

    public final ReferToFragment fragment;

    public AddReferClickListener(ReferToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.addRefer();
    }
}
