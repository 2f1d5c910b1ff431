package net.lorvabex.professionals.ui.fragments.doctor;
import binding.DebouncedClickListener;

/**
 * Sends a debounced click on the retake layout to the fragment's retake handler.
 */
public final class ReTakeClickListener extends DebouncedClickListener {
  public final UploadPrescriptionFragment fragment;

  public ReTakeClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View view) {
    fragment.onClickReTake();
  }
}
