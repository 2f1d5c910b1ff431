package net.lorvabex.professionals.ui.fragments.doctor;
import binding.DebouncedClickListener;

/**
 * Sends a debounced click on the close image to the fragment, closing the download preview.
 */
public final class ClosePreviewClickListener extends DebouncedClickListener {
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
