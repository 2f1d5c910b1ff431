package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a next button click to onClickNext on UploadNIDFragment.
 */
public final class NextButtonClickListener extends b_2 {
  public final UploadNIDFragment fragment;

  public NextButtonClickListener(UploadNIDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickNext();
  }
}
