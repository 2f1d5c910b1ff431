/*
 * Forwards a debounced click on btn_tap_here to UploadNIDFragment.onClickTapHere, which opens the
 * image picker whose result starts the upload.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class TapHereClickListener extends DebouncingOnClickListener {
  public final UploadNIDFragment fragment;

  public TapHereClickListener(UploadNIDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickTapHere();
  }
}
