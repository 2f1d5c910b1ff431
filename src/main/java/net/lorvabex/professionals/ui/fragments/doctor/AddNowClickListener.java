package net.lorvabex.professionals.ui.fragments.doctor;
import binding.DebouncedClickListener;

/**
 * Sends a debounced click to the fragment's add-now handler for the withdraw details button.
 */
public final class AddNowClickListener extends DebouncedClickListener {
  public final UploadPrescriptionFragment fragment;

  public AddNowClickListener(UploadPrescriptionFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(android.view.View view) {
    fragment.onClickAddNow();
  }
}
