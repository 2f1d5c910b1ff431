/*
 * Passes a debounced click on btn_save to ExperienceFragment.onClickSave; clicks that arrive while
 * debouncing is still in effect are ignored.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class SaveClickListener extends DebouncingOnClickListener {
  public final ExperienceFragment fragment;

  public SaveClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickSave();
  }
}
