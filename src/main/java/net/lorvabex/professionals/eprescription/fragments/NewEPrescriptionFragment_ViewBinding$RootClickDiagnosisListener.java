/*
 * Debounced click listener on the diagnosis section container. It forwards accepted clicks to
 * onRootClicked, which collapses the search lists of all five sections at once.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewEPrescriptionFragment_ViewBinding$RootClickDiagnosisListener extends DebouncingOnClickListener {
  public final NewEPrescriptionFragment fragment;

  public NewEPrescriptionFragment_ViewBinding$RootClickDiagnosisListener(NewEPrescriptionFragment target) {
    super();
    this.fragment = target;
  }

    @Override
    public final void doClick(View v) {
    fragment.onRootClicked();
  }
}
