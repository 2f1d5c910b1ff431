/*
 * Inflates the reset-password layout and collects its seven required views, or throws if any is
 * absent. Each id is passed with the root to com.bumptech.glide.e_2.i and the result is cast; the
 * nested checks stop at the first null, and id still holds that view's id, so the error names
 * exactly the missing one. getRoot returns the inflated root as a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import androidx.viewbinding.ViewBinding;

public final class ResetPasswordBinding implements ViewBinding {

    /**
     * The same view as the inflated root, exposed through getRoot.
     */
    public final ConstraintLayout rootView;

    public final Button btnResetPassword;

    public final MaterialEditText etConfirmPassword;

    public final MaterialEditText etCurrentPassword;

    public final MaterialEditText etNewPassword;

    public final ImageView imgBackButton;

    public final TextView txtCheckPrivacyHint;

    public final TextView txtTitle;

    /**
     * Stores the views as given with no checks; inflate is the path that ensures none of them are
     * null.
     */
    public ResetPasswordBinding(ConstraintLayout rootView, Button btnResetPassword,
                                 MaterialEditText etConfirmPassword,
                                 MaterialEditText etCurrentPassword,
                                 MaterialEditText etNewPassword, ImageView imgBackButton,
                                 TextView txtCheckPrivacyHint, TextView txtTitle) {
        this.rootView = rootView;
        this.btnResetPassword = btnResetPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.imgBackButton = imgBackButton;
        this.txtCheckPrivacyHint = txtCheckPrivacyHint;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
     * must add the returned root to a view tree.
     */
    public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        int id = R.id.btn_reset_password;
        Button btnResetPassword = (Button) com.bumptech.glide.e_2.i(root, id);
        if (btnResetPassword != null) {
            id = R.id.et_confirm_password;
            MaterialEditText etConfirmPassword = (MaterialEditText) com.bumptech.glide.e_2.i(
                    root, id);
            if (etConfirmPassword != null) {
                id = R.id.et_current_password;
                MaterialEditText etCurrentPassword = (MaterialEditText) com.bumptech.glide.e_2.i(
                        root, id);
                if (etCurrentPassword != null) {
                    id = R.id.et_new_password;
                    MaterialEditText etNewPassword = (MaterialEditText) com.bumptech.glide.e_2.i(
                            root, id);
                    if (etNewPassword != null) {
                        id = R.id.img_back_button;
                        ImageView imgBackButton = (ImageView) com.bumptech.glide.e_2.i(root, id);
                        if (imgBackButton != null) {
                            id = R.id.txt_check_privacy_hint;
                            TextView txtCheckPrivacyHint = (TextView) com.bumptech.glide.e_2.i(root, id);
                            if (txtCheckPrivacyHint != null) {
                                id = R.id.txt_title;
                                TextView txtTitle = (TextView) com.bumptech.glide.e_2.i(root, id);
                                if (txtTitle != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return new ResetPasswordBinding((ConstraintLayout) root,
                                                                    btnResetPassword, etConfirmPassword, etCurrentPassword, etNewPassword,
                                                                    imgBackButton, txtCheckPrivacyHint,
                                                                    txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the new-password field is absent the chain stops with id set to
        // et_new_password, and the message ends with that id's full resource name in
        // package:id/et_new_password form.
        String missingId = root.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
