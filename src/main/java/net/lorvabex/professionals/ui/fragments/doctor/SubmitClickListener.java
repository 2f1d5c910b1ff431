/*
 * Click listener that forwards a tap to the fragment's onClickSubmit; its debouncing base class
 * drops repeat taps made before clicks are re-enabled.
 */
package net.lorvabex.professionals.ui.fragments.doctor;
import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final UploadPrescriptionFragment fragment;

  public SubmitClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View view) {
    fragment.onClickSubmit();
  }
}
