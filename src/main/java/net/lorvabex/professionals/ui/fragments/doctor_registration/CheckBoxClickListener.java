package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a click on the check box row to onClickCheckBox on the fragment.
 */
public final class CheckBoxClickListener extends b_2 {
  public final ExperienceFragment fragment;

  public CheckBoxClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickCheckBox();
  }
}
