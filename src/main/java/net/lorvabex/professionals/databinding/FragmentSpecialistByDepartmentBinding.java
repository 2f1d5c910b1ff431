/*
 * Binds the three required children of fragment_specialist_by_department (back image, search field
 * and specialties list) to typed fields. inflate creates the view tree, and bind does the id
 * lookups before constructing the binding. Unlike the qualification binding, the root field and
 * the constructor are public, so a binding can also be built directly from views the caller
 * already holds.
 */
package net.lorvabex.professionals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_specialist_by_department: holds the views it names, found by id.
 */
public final class FragmentSpecialistByDepartmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSpecialties;

  public FragmentSpecialistByDepartmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull EditText etSearch, @NonNull RecyclerView rvSpecialties) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.rvSpecialties = rvSpecialties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialistByDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialistByDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_specialist_by_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialistByDepartmentBinding bind(@NonNull View rootView) {
    // The 0 is always overwritten by the first lookup before any break can read it.
    int id = 0;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_specialties;
      RecyclerView rvSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialties == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentSpecialistByDepartmentBinding((ConstraintLayout) rootView, btnBack, etSearch, rvSpecialties);
    }
    // id still holds the lookup that failed, such as R.id.et_search when only btn_back was found,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
