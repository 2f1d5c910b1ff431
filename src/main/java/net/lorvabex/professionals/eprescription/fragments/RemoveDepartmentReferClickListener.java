package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on ivDepartmentDelete to removeDepartmentRefer.
 */
public final class RemoveDepartmentReferClickListener extends b_2 {

    public final ReferToFragment fragment;

    public RemoveDepartmentReferClickListener(ReferToFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.removeDepartmentRefer();
    }
}
