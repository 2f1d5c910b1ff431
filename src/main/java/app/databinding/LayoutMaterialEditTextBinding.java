package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.lorvabex.professionals.R;

/**
 * The MaterialEditText compound field: a text input layout (card) around its edit text (label).
 */
public final class LayoutMaterialEditTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputLayout card;

  public final TextInputEditText label;

  /** label under the name EPrescriptionAddMedicineFragment reads it by. */
  public final TextInputEditText editText;

  public LayoutMaterialEditTextBinding(ConstraintLayout rootView, TextInputLayout card, TextInputEditText label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
    this.editText = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMaterialEditTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMaterialEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_material_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static LayoutMaterialEditTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_input_layout;
      TextInputLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutMaterialEditTextBinding((ConstraintLayout) rootView, card, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
