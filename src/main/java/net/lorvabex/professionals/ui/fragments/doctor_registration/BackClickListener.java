package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a back image click to onClickBack on UploadNIDFragment.
 */
public final class BackClickListener extends b_2 {
  public final UploadNIDFragment fragment;

  public BackClickListener(UploadNIDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickBack();
  }
}
