/*
 * Connects the dialog's close icon and add-medicine button to RxDialogFragment handlers through
 * debounced click listeners. Both views must exist in the root view passed in. unbind only clears
 * the target reference and does not remove the listeners.
 */
package net.lorvabex.professionals.eprescription.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;
import binding.ViewBindingUtils;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

public final class RxDialogFragment_ViewBinding implements Unbinder {
  private RxDialogFragment target;

  public RxDialogFragment_ViewBinding(RxDialogFragment rxDialogFragment, View view) {
    this.target = rxDialogFragment;
    // Clicks go through DebouncingOnClickListener, so a rapid double tap reaches closeClicked only
    // once.
    Utils.findRequiredView(view, R.id.iv_close, "method 'closeClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // The handlers capture the constructor argument, not target, so clearing target in unbind
        // does not stop them from reaching the fragment.
        rxDialogFragment.closeClicked();
      }
    });
    Utils.findRequiredView(view, R.id.btn_add_medicine, "method 'onAddMedicineClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        rxDialogFragment.onAddMedicineClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
