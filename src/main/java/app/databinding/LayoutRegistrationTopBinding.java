/*
 * Binds an already-inflated ConstraintLayout header, taking its back button image and steps text
 * by id so callers can reach them through fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout layout_registration_top (back button, step label and step bars).
 */
public final class LayoutRegistrationTopBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imgBackButton;

    public final TextView txtScreenSteps;

    public LayoutRegistrationTopBinding(ConstraintLayout rootView, ImageView imgBackButton, TextView txtScreenSteps) {
        this.rootView = rootView;
        this.imgBackButton = imgBackButton;
        this.txtScreenSteps = txtScreenSteps;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutRegistrationTopBinding bind(View root) {
        // Neither findViewById result is checked: a missing img_back_button or txt_screen_steps
        // leaves that field null, while a view of the wrong class under either id throws
        // ClassCastException here.
        return new LayoutRegistrationTopBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.img_back_button),
                (TextView) root.findViewById(R.id.txt_screen_steps));
    }
}
