package net.lorvabex.professionals.ui.fragments.doctor;
import binding.DebouncedClickListener;

/**
 * Sends a debounced click on the delete image to the fragment's image removal handler.
 */
public final class DeleteImageClickListener extends DebouncedClickListener {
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
