/*
 * Forwards a debounced click on from_layout to ExperienceFragment.onClickFrom; unlike to_layout,
 * that view is bound only for this click and has no field.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class FromLayoutClickListener extends DebouncingOnClickListener {
  public final ExperienceFragment fragment;

  public FromLayoutClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickFrom();
  }
}
