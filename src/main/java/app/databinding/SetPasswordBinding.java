/*
 * Binds the set_password layout. bind finds the back icon, the title, the new and confirm password
 * fields and the set button, and the constructor stores them with the root in public final fields.
 * A single inflate overload feeds bind and never attaches the view itself. The binding adds no
 * listeners and keeps no state beyond these references.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;

/**
 * Binding for set_password, the screen that sets a new password with the token the forgot-password
 * OTP step returned (auth.SetPasswordFragment).
 */
public final class SetPasswordBinding implements ViewBinding, y1.a_2 {
  /**
   * getRoot returns this typed only as View, while the field keeps the LinearLayout type.
   */
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final TextView tvTitle;

  /**
   * etNewPassword and etConfirmPassword are separate fields, and nothing in the binding compares
   * their contents.
   */
  public final MaterialEditText etNewPassword;

  public final MaterialEditText etConfirmPassword;

  public final Button btnSetPassword;

  public SetPasswordBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle,
      MaterialEditText etNewPassword, MaterialEditText etConfirmPassword, Button btnSetPassword) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.etNewPassword = etNewPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.btnSetPassword = btnSetPassword;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** getRoot() under the name of the binding type the click handlers hold it as (y1.a_2). */
  @Override
  public View b() {
    return rootView;
  }

  /** The view is inflated without attaching to the parent; the caller adds it. */
  public static SetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Because bind receives the inflated root, a parent passed here only lends its layout params
    // to it.
    return bind(inflater.inflate(R.layout.set_password, parent, false));
  }

  public static SetPasswordBinding bind(View rootView) {
    int id;
    // The first failed lookup ends the block with id still set: for a layout without
    // et_confirm_password, the error names it and btn_set_password is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      MaterialEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      MaterialEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_set_password;
      Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      // Needs the root of set_password to be a LinearLayout.
      return new SetPasswordBinding((LinearLayout) rootView, ivBack, tvTitle, etNewPassword,
          etConfirmPassword, btnSetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller gets either all five views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
