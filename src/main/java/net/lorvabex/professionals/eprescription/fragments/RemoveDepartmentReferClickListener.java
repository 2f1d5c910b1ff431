/*
 * Forwards each click that gets past the base class's debounce to
 * ReferToFragment.removeDepartmentRefer on the fragment passed in at construction.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class RemoveDepartmentReferClickListener extends DebouncingOnClickListener {

    public final ReferToFragment fragment;

    public RemoveDepartmentReferClickListener(ReferToFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.removeDepartmentRefer();
    }
}
