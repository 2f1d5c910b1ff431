/*
 * Binds layout bottomsheet_patient_change_disclaimer to its root ConstraintLayout and its two
 * buttons, btnCancle and btnReturnToQueue. Both inflate methods end in bind, which looks each
 * button up by id in turn and, on the first one it cannot find, throws a NullPointerException
 * naming that resource.
 */
package net.lorvabex.professionals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for layout bottomsheet_patient_change_disclaimer: holds the views it names, found by id.
 */
public final class BottomsheetPatientChangeDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnReturnToQueue;

  /**
   * Takes views that are already found; bind is the path that checks them for null before calling
   * this.
   */
  public BottomsheetPatientChangeDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancle, @NonNull Button btnReturnToQueue) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnReturnToQueue = btnReturnToQueue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPatientChangeDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned without being attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPatientChangeDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; with attachToParent true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_patient_change_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPatientChangeDisclaimerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id = 0;
    // Each break leaves this labeled block with id set to the missing view; only the path where
    // every view is found returns from inside it.
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_return_to_queue;
      Button btnReturnToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToQueue == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomsheetPatientChangeDisclaimerBinding((ConstraintLayout) rootView, btnCancle, btnReturnToQueue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
