/*
 * Passes debounced clicks on the proceed button to the fragment's onNextClicked, so its checks and
 * navigation run once for each accepted click.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewEPrescriptionFragment_ViewBinding$OnNextClickListener extends DebouncingOnClickListener {
  public final NewEPrescriptionFragment fragment;

  public NewEPrescriptionFragment_ViewBinding$OnNextClickListener(NewEPrescriptionFragment target) {
    super();
    this.fragment = target;
  }

    @Override
    public final void doClick(View v) {
    fragment.onNextClicked();
  }
}
