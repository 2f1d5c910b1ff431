package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards clicks on btn_refer_now to referNowClicked.
 */
public final class ReferNowClickListener extends b_2 {

    public final ReferToFragment fragment;

    public ReferNowClickListener(ReferToFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.referNowClicked();
    }
}
