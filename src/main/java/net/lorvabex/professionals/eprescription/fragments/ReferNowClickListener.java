/*
 * Forwards each click that gets past the base class's debounce, which filters rapid repeat taps,
 * to ReferToFragment.referNowClicked on the given fragment.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class ReferNowClickListener extends DebouncingOnClickListener {

    public final ReferToFragment fragment;

    public ReferNowClickListener(ReferToFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.referNowClicked();
    }
}
