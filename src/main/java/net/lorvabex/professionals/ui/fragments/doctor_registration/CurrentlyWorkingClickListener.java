/*
 * Sends a debounced click on txt_currently_working to ExperienceFragment.onClickCurrentlyWorking;
 * the binding attaches it in its constructor and detaches it in unbind.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class CurrentlyWorkingClickListener extends DebouncingOnClickListener {
  public final ExperienceFragment fragment;

  public CurrentlyWorkingClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickCurrentlyWorking();
  }
}
