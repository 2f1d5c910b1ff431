/*
 * Inflates patient_add_bottom_sheet, or binds a view inflated from it, and holds its close icon,
 * scroll view, nominee list and two inner ConstraintLayouts. bind finds the five children by id
 * one after another and throws a NullPointerException naming the first absent id, so every field
 * of a binding returned by bind is set. The root field is public as well as returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for layout patient_add_bottom_sheet: holds the views it names, found by id.
 */
public final class PatientAddBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final RecyclerView rvNominee;

  @NonNull
  public final ConstraintLayout clSomeoneElse;

  @NonNull
  public final ConstraintLayout clLoader;

  public PatientAddBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull NestedScrollView sv, @NonNull RecyclerView rvNominee, @NonNull ConstraintLayout clSomeoneElse, @NonNull ConstraintLayout clLoader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sv = sv;
    this.rvNominee = rvNominee;
    this.clSomeoneElse = clSomeoneElse;
    this.clLoader = clLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a parent and the caller must
    // add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.patient_add_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientAddBottomSheetBinding bind(@NonNull View rootView) {
    // The 0 start is always replaced before any break, so the error never looks up id 0.
    int id = 0;
    // Labeled block: a break jumps past the return to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.rv_nominee;
      RecyclerView rvNominee = ViewBindings.findChildViewById(rootView, id);
      if (rvNominee == null) {
        break missingId;
      }

      id = R.id.cl_someone_else;
      ConstraintLayout clSomeoneElse = ViewBindings.findChildViewById(rootView, id);
      // clSomeoneElse and clLoader share a type, so only absence, not a mixed-up class, can make
      // either of these two lookups fail.
      if (clSomeoneElse == null) {
        break missingId;
      }

      id = R.id.cl_loader;
      ConstraintLayout clLoader = ViewBindings.findChildViewById(rootView, id);
      if (clLoader == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new PatientAddBottomSheetBinding((ConstraintLayout) rootView, ivClose, sv, rvNominee, clSomeoneElse, clLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
