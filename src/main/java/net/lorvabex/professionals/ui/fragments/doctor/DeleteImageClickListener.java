/*
 * Click listener that forwards a tap to the fragment's onClickDeleteImage; its debouncing base
 * class drops repeat taps made before clicks are re-enabled.
 */
package net.lorvabex.professionals.ui.fragments.doctor;
import butterknife.internal.DebouncingOnClickListener;

public final class DeleteImageClickListener extends DebouncingOnClickListener {
  public final UploadPrescriptionFragment fragment;

  public DeleteImageClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View view) {
    fragment.onClickDeleteImage();
  }
}
