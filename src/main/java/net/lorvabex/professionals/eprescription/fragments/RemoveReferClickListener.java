package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on iv_delete to removeRefer.
 */
public final class RemoveReferClickListener extends b_2 {

    public final ReferToFragment fragment;

    public RemoveReferClickListener(ReferToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.removeRefer();
    }
}
