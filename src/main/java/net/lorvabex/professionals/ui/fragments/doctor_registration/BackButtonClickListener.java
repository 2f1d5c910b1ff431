package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a back button click to the experience fragment's onClickBackButton.
 */
public final class BackButtonClickListener extends b_2 {
  public final ExperienceFragment fragment;

  public BackButtonClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickBackButton();
  }
}
