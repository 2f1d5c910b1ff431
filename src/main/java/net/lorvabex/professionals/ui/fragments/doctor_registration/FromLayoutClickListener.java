package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a click on the "from" layout to onClickFrom on the fragment.
 */
public final class FromLayoutClickListener extends b_2 {
  public final ExperienceFragment fragment;

  public FromLayoutClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickFrom();
  }
}
