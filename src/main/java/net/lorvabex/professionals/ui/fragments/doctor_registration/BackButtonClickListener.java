/*
 * Routes a click on the back arrow to ExperienceFragment.onClickBackButton; the debouncing base
 * class drops repeat clicks that arrive before clicking is re-enabled.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class BackButtonClickListener extends DebouncingOnClickListener {
  public final ExperienceFragment fragment;

  public BackButtonClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickBackButton();
  }
}
