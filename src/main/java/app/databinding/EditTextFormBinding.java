/*
 * Binds the withdrawal mobile form. bind requires the container and the account-number input, then
 * builds the binding around a linear-layout root. One input view is exposed under three field
 * names, so text written or read through any of them uses the same field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.customs.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

public final class EditTextFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout inputContainer;

  public final MaterialEditText inputField;

  public EditTextFormBinding(LinearLayout rootView,
      ConstraintLayout inputContainer, MaterialEditText inputField) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.inputField = inputField;
    // Both aliases are assigned here even though they are declared below; Java allows this because
    // each final field is still assigned exactly once in the constructor.
    this.mobileNumberInput = inputField;
    this.accountNumberInput = inputField;
  }

  /** inputField under the name the withdrawal submit uses. */
  public final MaterialEditText accountNumberInput;

  /** inputField under the name the withdrawal pre-fill uses: the mobile banking account number. */
  public final MaterialEditText mobileNumberInput;

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The withdrawal screen's mobile banking form (layout_withdrawal_mobile_form). */
  public static EditTextFormBinding bind(View rootView) {
    int id;
    // When a view is missing, the labelled block is exited with id still set to that view's id,
    // which the message below needs.
    missingId: {
      id = R.id.cl_mobile_form;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_mobile_account_number;
      MaterialEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; ViewBindings.findChildViewById
      // returns null for an absent id, which is why each result was checked first.
      return new EditTextFormBinding((LinearLayout) rootView, container, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The whole form, shown or hidden as one. */
  public final LinearLayout getRootLayout() {
    return rootView;
  }
}
