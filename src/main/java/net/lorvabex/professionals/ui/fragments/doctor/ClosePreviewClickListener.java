/*
 * Click listener that forwards a tap to the fragment's closeDownloadPreview; its debouncing base
 * class drops repeat taps made before clicks are re-enabled again.
 */
package net.lorvabex.professionals.ui.fragments.doctor;
import butterknife.internal.DebouncingOnClickListener;

public final class ClosePreviewClickListener extends DebouncingOnClickListener {
  public final UploadPrescriptionFragment fragment;

  public ClosePreviewClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View view) {
    fragment.closeDownloadPreview();
  }
}
