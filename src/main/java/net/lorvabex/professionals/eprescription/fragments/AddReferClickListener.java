/*
 * Forwards each click that gets past the base class's debounce to ReferToFragment.addRefer on the
 * fragment fixed at construction.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class AddReferClickListener extends DebouncingOnClickListener {

    public final ReferToFragment fragment;

    public AddReferClickListener(ReferToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.addRefer();
    }
}
