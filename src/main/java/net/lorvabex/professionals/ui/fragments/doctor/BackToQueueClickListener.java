package net.lorvabex.professionals.ui.fragments.doctor;
import binding.DebouncedClickListener;

/**
 * Sends a debounced click on the back to queue button to the fragment's handler.
 */
public final class BackToQueueClickListener extends DebouncedClickListener {
  public final UploadPrescriptionFragment fragment;

  public BackToQueueClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View view) {
    fragment.onClickBackToQueue();
  }
}
