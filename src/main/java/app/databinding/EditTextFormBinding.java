package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.customs.MaterialEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Form field wrapper: a LinearLayout root holding a constraint container and a MaterialEditText.
 */
public final class EditTextFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout inputContainer;

  public final MaterialEditText inputField;

  /**
   * All views must be supplied by the caller; no bind method exists here.
   */
  public EditTextFormBinding(LinearLayout rootView,
      ConstraintLayout inputContainer, MaterialEditText inputField) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.inputField = inputField;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
