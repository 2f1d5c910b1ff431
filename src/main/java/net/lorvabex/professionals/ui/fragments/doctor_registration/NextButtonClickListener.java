/*
 * Forwards a debounced click on btn_next to UploadNIDFragment.onClickNext, which adds the
 * profile-picture step; repeated taps inside one debounce window are dropped.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class NextButtonClickListener extends DebouncingOnClickListener {
  public final UploadNIDFragment fragment;

  public NextButtonClickListener(UploadNIDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickNext();
  }
}
