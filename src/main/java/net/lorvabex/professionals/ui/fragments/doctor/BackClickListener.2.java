package net.lorvabex.professionals.ui.fragments.doctor;

import binding.DebouncedClickListener;

/**
 * Sends a debounced click on the back image to the fragment's back handler.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final UploadPrescriptionFragment fragment;

  public BackClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    fragment.onClickBack();
  }
}
