/*
 * Holds the views of the sign-in layout as public final fields, built only through the constructor
 * from views the caller has already found, with no lookup or null check here. The constructor
 * hands the root and the two text inputs to SignInBinding first, then stores every view in this
 * class. The e-mail/phone and password inputs are therefore reachable both as etEmailPhone and
 * etPassword and under the superclass's names.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.customs.MaterialEditText;

/**
 * View binding for the sign-in screen (layout fragment_sign_in). SignInFragment looks the views up
 * itself; the e-mail/phone and password inputs are the emailInput and passwordInput of SignInBinding.
 */
public final class FragmentSignInBinding extends SignInBinding {

    public final Button btnLogin;

    public final ConstraintLayout clSvRoot;

    public final MaterialEditText etEmailPhone;

    public final MaterialEditText etPassword;

    public final ImageView ivBack;

    public final ImageView ivLogoBg;

    public final TextView tvServer;

    public final TextView txtDescription;

    public final TextView txtForgotPassword;

    public final TextView txtTitle;

    public final TextView viewBottomBandaid;

    public final TextView viewBottomCloud;

    public FragmentSignInBinding(ConstraintLayout rootView, Button btnLogin, ConstraintLayout clSvRoot,
                                 MaterialEditText etEmailPhone, MaterialEditText etPassword,
                                 ImageView ivBack, ImageView ivLogoBg, TextView tvServer,
                                 TextView txtDescription, TextView txtForgotPassword, TextView txtTitle,
                                 TextView viewBottomBandaid, TextView viewBottomCloud) {
        // Java requires the super call to come first. It receives the same two MaterialEditText
        // objects that are stored below, so the superclass and this class share one instance of
        // each input.
        super(rootView, etEmailPhone, etPassword);
        this.btnLogin = btnLogin;
        this.clSvRoot = clSvRoot;
        this.etEmailPhone = etEmailPhone;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.ivLogoBg = ivLogoBg;
        this.tvServer = tvServer;
        this.txtDescription = txtDescription;
        this.txtForgotPassword = txtForgotPassword;
        this.txtTitle = txtTitle;
        this.viewBottomBandaid = viewBottomBandaid;
        this.viewBottomCloud = viewBottomCloud;
    }
}
