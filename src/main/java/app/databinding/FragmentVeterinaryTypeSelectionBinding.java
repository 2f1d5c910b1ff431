/*
 * Inflates fragment_veterinary_type_selection and binds its step label, specialty RecyclerView and
 * save button to a LinearLayout root. The constructor is private, so inflate and bind are the only
 * ways to get an instance, and both pass through bind's checks. Each id is recorded before its
 * lookup, the first absent view breaks out of the labeled block, and the code after the block
 * throws naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the veterinary specialty choice (layout fragment_veterinary_type_selection): the
 * step label, the specialty list and the save button.
 */
public final class FragmentVeterinaryTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final RecyclerView rvSpecialties;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so every instance comes out of bind with all three views found.
   */
  private FragmentVeterinaryTypeSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtStep,
      @NonNull RecyclerView rvSpecialties, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.txtStep = txtStep;
    this.rvSpecialties = rvSpecialties;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeterinaryTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent itself when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_veterinary_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVeterinaryTypeSelectionBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.txt_step;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.rv_specialties;
      RecyclerView rvSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialties == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when txt_step, rv_specialties and btn_save were all found, in that order. The
      // root cast throws if the root is not a LinearLayout.
      return new FragmentVeterinaryTypeSelectionBinding((LinearLayout) rootView, txtStep, rvSpecialties, btnSave);
    }
    // Only a break gets here, and id holds the first missing view's id. For example, it holds
    // R.id.rv_specialties when txt_step exists but rv_specialties does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
