package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a save button click to onClickSave on the experience fragment.
 */
public final class SaveClickListener extends b_2 {
  public final ExperienceFragment fragment;

  public SaveClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickSave();
  }
}
