package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a click on the currently working label to onClickCurrentlyWorking on the fragment.
 */
public final class CurrentlyWorkingClickListener extends b_2 {
  public final ExperienceFragment fragment;

  public CurrentlyWorkingClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickCurrentlyWorking();
  }
}
