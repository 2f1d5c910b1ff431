package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a click on the "to" layout to onClickTo on the fragment.
 */
public final class ToLayoutClickListener extends b_2 {
  public final ExperienceFragment fragment;

  public ToLayoutClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickTo();
  }
}
