/*
 * Forwards a debounced click on img_back to UploadNIDFragment.onClickBack, which swaps this
 * registration step for a consultation screen.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class BackClickListener extends DebouncingOnClickListener {
  public final UploadNIDFragment fragment;

  public BackClickListener(UploadNIDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickBack();
  }
}
