package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.b_2;



/**
 * Forwards a tap-here click to onClickTapHere, which opens the image picker.
 */
public final class TapHereClickListener extends b_2 {
  public final UploadNIDFragment fragment;

  public TapHereClickListener(UploadNIDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    fragment.onClickTapHere();
  }
}
