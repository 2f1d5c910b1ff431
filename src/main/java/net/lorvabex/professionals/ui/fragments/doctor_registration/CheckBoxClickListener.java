/*
 * Forwards a debounced click on the check-box row to ExperienceFragment.onClickCheckBox; the
 * listener keeps the fragment until unbind removes it from the view.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class CheckBoxClickListener extends DebouncingOnClickListener {
  public final ExperienceFragment fragment;

  public CheckBoxClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickCheckBox();
  }
}
