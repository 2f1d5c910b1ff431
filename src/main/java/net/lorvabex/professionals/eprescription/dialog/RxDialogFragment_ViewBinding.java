package net.lorvabex.professionals.eprescription.dialog;

import android.view.View;

import binding.DebouncedClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

/**
 * Wires the close icon and the add-medicine button of the dialog to its handlers; findRequiredView
 * fails if either id is missing from the inflated layout.
 */
public final class RxDialogFragment_ViewBinding implements Unbinder {
  public RxDialogFragment_ViewBinding(RxDialogFragment rxDialogFragment, View view) {
    // Clicks go through DebouncedClickListener, so a rapid double tap reaches closeClicked only
    // once.
    ViewBindingUtils.findRequiredView(view, R.id.iv_close, "method 'closeClicked'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick() {
        rxDialogFragment.closeClicked();
      }
    });
    ViewBindingUtils.findRequiredView(view, R.id.btn_add_medicine, "method 'onAddMedicineClick'").setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick() {
        rxDialogFragment.onAddMedicineClick();
      }
    });
  }
}
