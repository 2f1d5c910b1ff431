/*
 * Wraps three different layouts in one binding type: a plain guideline layout (variant 0), a
 * clearable auto-complete search field (variant 1) and the withdrawal bank form (variant 2). The
 * three factory methods look views up by ID and pass them to one of two constructors, which store
 * them in the same generic slots plus variant-specific alias fields. The typed getters just cast a
 * slot, so each is meant for the variant its comment names, and getRoot switches on variant to
 * return the right top view.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialDialogSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;

// One class serves three layouts; variant tells which views the fields hold.
public final class FormBinding implements ViewBinding {
  /**
   * 0 from bind, 1 from bindInputField, 2 from bindBankForm; set once per instance.
   */
  public final int variant;

  /**
   * Holds a guideline in variant 0, the clear icon in variant 1 and the LinearLayout root only in
   * variant 2.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Slot names fit variant 2; in variant 0 these hold guideline2, guideline3 and view1 to view3,
   * and in variant 1 the edit text, auto-complete field, root layout, rootcl layout and input
   * layout.
   */
  @NonNull
  public final View editText1;

  @NonNull
  public final View editText2;

  @NonNull
  public final View spinner1;

  @NonNull
  public final View spinner2;

  @NonNull
  public final View message;

  /**
   * editText2 under the names the fee screens' listeners use: in variant 1 it is the
   * auto-complete field.
   */
  @NonNull
  public final View editText;

  @NonNull
  public final View autoCompleteView;

  /**
   * Used by the variant 0 and 1 factories; root becomes headerLayout and the six views fill the
   * slots in order.
   */
  public FormBinding(@NonNull ConstraintLayout root, @NonNull View first, @NonNull View second,
      @NonNull View third, @NonNull View fourth, @NonNull View fifth, @NonNull View sixth,
      int variant) {
    this.variant = variant;
    this.headerLayout = root;
    this.rootView = first;
    this.editText1 = second;
    this.editText2 = third;
    this.spinner1 = fourth;
    this.spinner2 = fifth;
    this.message = sixth;
    // Both aliases point at the third view, whatever the variant holds there.
    this.editText = third;
    this.autoCompleteView = third;
    // Only variant 1 sets these; in variant 0 they stay null.
    if (variant == 1) {
      this.searchInput = third;
      this.clearButton = first;
    }
  }

  /**
   * Variant 1 (the search field) under the names its clear click uses: the auto-complete field and
   * the cancel button; null in the other variants.
   */
  public View searchInput;
  public View clearButton;

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failure reports the first missing ID; all six views are
    // required.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Variant 0 keeps the three guidelines and three views in the generic slots; the root must
      // be a ConstraintLayout.
      return new FormBinding((ConstraintLayout) rootView, guideline, guideline2, guideline3, view1,
          view2, view3, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormBinding bindInputField(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The cancel control must be an ImageView and the edit field a TextInputEditText, or the
      // assignment fails.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_auto_complete;
      AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      // The root is cast before the rootcl lookup, so a non-ConstraintLayout root throws
      // ClassCastException even if later views are missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.rootcl;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.ti_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is passed twice, as headerLayout and spinner1, and rootcl lands in spinner2,
      // which getRootLayout reads.
      return new FormBinding(layout, cancelButton, editText, autoCompleteText, layout, rootLayout,
          inputLayout, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variants 0 and 1 return the ConstraintLayout root; variant 2 returns the LinearLayout held
    // in rootView.
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      default:
        return (LinearLayout) rootView;
    }
  }

  public final ConstraintLayout getConstraintRoot() {
    // Every case returns headerLayout: the root in variants 0 and 1, but the inner cl_bank_form
    // layout in variant 2.
    switch (variant) {
      case 0:
        return headerLayout;
      default:
        return headerLayout;
    }
  }

  /**
   * Variant 2 constructor; it fills the generic slots and the five bank-form aliases in one step.
   */
  public FormBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull MaterialEditText editText1,
      @NonNull MaterialEditText editText2, @NonNull MaterialDialogSpinner spinner1,
      @NonNull MaterialDialogSpinner spinner2, @NonNull TextView message) {
    this.variant = 2;
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.message = message;
    this.editText = editText2;
    this.autoCompleteView = editText2;
    this.accountNumberInput = editText1;
    // beneficiaryNameInput and accountNameInput are the same view, the beneficiary name field.
    this.beneficiaryNameInput = editText2;
    this.accountNameInput = editText2;
    this.bankSpinner = spinner1;
    this.branchSpinner = spinner2;
  }

  /**
   * Variant 2 (the withdrawal bank form) under the names its click handler and pre-fill use; null
   * in the other variants.
   */
  public View accountNumberInput;
  public View beneficiaryNameInput;
  public View accountNameInput;
  public View bankSpinner;
  public View branchSpinner;

  /** Variant 1: the auto-complete field. */
  public final AutoCompleteTextView getSecondView() {
    // Cast from the third constructor slot; in variant 0 that slot holds a Guideline, so the cast
    // fails there.
    return (AutoCompleteTextView) editText2;
  }

  /** Variant 1: the auto-complete field, as the consultation reply handler names it. */
  public final View getInput() {
    return editText2;
  }

  /** Variant 1: the input layout that holds the hint. */
  public final TextInputLayout getFifthView() {
    // message holds the TextInputLayout passed sixth by bindInputField.
    return (TextInputLayout) message;
  }

  /** Variant 1: the clear icon. */
  public final ImageView getStartView() {
    // rootView holds the cancel ImageView in this variant, not the layout root.
    return (ImageView) rootView;
  }

  /** Variant 1: the inner layout (rootcl) that shows or hides the field. */
  public final ConstraintLayout getRootLayout() {
    // spinner2 receives rootcl from bindInputField.
    return (ConstraintLayout) spinner2;
  }

  /**
   * Variant 2 binding, the withdrawal screen's bank form (layout_withdrawal_bank_form): account
   * number, beneficiary name, bank and branch pickers and the payment information label.
   */
  @NonNull
  public static FormBinding bindBankForm(@NonNull View rootView) {
    // The root is cast to LinearLayout only after all six lookups succeed.
    int id;
    missingId: {
      id = R.id.cl_bank_form;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      MaterialEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_name;
      MaterialEditText beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.spn_bank;
      MaterialDialogSpinner bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.spn_branch;
      MaterialDialogSpinner branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.tv_payment_information;
      TextView paymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformation == null) {
        break missingId;
      }

      // All six views are required; the header is the cl_bank_form child, not the root.
      return new FormBinding((LinearLayout) rootView, header, accountNumber, beneficiaryName, bank,
          branch, paymentInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Variant 2: the account number field. */
  public final MaterialEditText getFirstView() {
    // Holds the account number field only in variant 2; variant 1 keeps the plain edit text in
    // this slot.
    return (MaterialEditText) editText1;
  }

  /** Variant 2: the bank picker. */
  public final MaterialDialogSpinner getThirdView() {
    return (MaterialDialogSpinner) spinner1;
  }

  /** Variant 2: the branch picker. */
  public final MaterialDialogSpinner getFourthView() {
    return (MaterialDialogSpinner) spinner2;
  }
}
