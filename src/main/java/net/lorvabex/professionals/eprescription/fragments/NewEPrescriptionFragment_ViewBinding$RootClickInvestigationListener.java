/*
 * Debounced click listener on the investigation section container. Each accepted click calls
 * onRootClicked, which closes every section's search list and hides the keyboard.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewEPrescriptionFragment_ViewBinding$RootClickInvestigationListener extends DebouncingOnClickListener {
  public final NewEPrescriptionFragment fragment;

  public NewEPrescriptionFragment_ViewBinding$RootClickInvestigationListener(
      NewEPrescriptionFragment target) {
    super();
    this.fragment = target;
  }

    @Override
    public final void doClick(View v) {
    fragment.onRootClicked();
  }
}
