/*
 * Holds the views of a password login form: two TextInputEditText inputs with their
 * TextInputLayout wrappers, a login button and two text views. There is no inflate; bind takes an
 * already inflated root, casts it to LinearLayout and fills each field with findViewById. No
 * presence check is made, so a missing id leaves that field null instead of throwing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;

/**
 * View binding for layout layout_auth_using_pass (email or phone with a password).
 */
public final class LayoutAuthUsingPassBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button btnLogin;

    public final TextInputEditText etEmailPhone;

    public final TextInputEditText etPassword;

    public final TextInputLayout tilEmailPhone;

    public final TextInputLayout tilPassword;

    public final TextView tvUseMobile;

    public final TextView txtForgotPassword;

    public LayoutAuthUsingPassBinding(LinearLayout rootView, Button btnLogin, TextInputEditText etEmailPhone,
            TextInputEditText etPassword, TextInputLayout tilEmailPhone, TextInputLayout tilPassword,
            TextView tvUseMobile, TextView txtForgotPassword) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etEmailPhone = etEmailPhone;
        this.etPassword = etPassword;
        this.tilEmailPhone = tilEmailPhone;
        this.tilPassword = tilPassword;
        this.tvUseMobile = tvUseMobile;
        this.txtForgotPassword = txtForgotPassword;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAuthUsingPassBinding bind(View root) {
        // findViewById also matches root itself and searches all descendants. A view of the wrong
        // type throws ClassCastException, while a missing id yields null, which the cast lets
        // through into the field.
        return new LayoutAuthUsingPassBinding((LinearLayout) root,
                (Button) root.findViewById(R.id.btn_login),
                (TextInputEditText) root.findViewById(R.id.et_email_phone),
                (TextInputEditText) root.findViewById(R.id.et_password),
                (TextInputLayout) root.findViewById(R.id.til_email_phone),
                (TextInputLayout) root.findViewById(R.id.til_password),
                (TextView) root.findViewById(R.id.tv_use_mobile),
                (TextView) root.findViewById(R.id.txt_forgot_password));
    }
}
