/*
 * Binds the sign-in screen, fragment_authentication. The password form and the phone-only form are
 * included layouts wrapped by their own bindings, alongside a button, a logo, texts and two
 * decorative views. inflate builds the tree unattached and hands it to bind, which looks every
 * view up by id and builds the binding in one expression. The phone-only binding is stored under
 * two field names that point to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_authentication: the phone (OTP) form and the password form are
 * included layouts with their own bindings.
 */
public final class FragmentAuthenticationBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LayoutAuthUsingPassBinding authUsingPass;

    public final LayoutAuthUsingPhoneOnlyBinding authUsingPhoneOnly;

    /** The same binding as {@link #authUsingPhoneOnly}, under the name the lead-source listener reads. */
    public final LayoutAuthUsingPhoneOnlyBinding otherSection;

    public final TextView btnClick;

    public final ImageView ivLogo;

    public final TextView tvGoodHealth;

    public final TextView tvServer;

    public final View viewBottomBandage;

    public final View viewBottomCloud;

    public FragmentAuthenticationBinding(ConstraintLayout rootView, LayoutAuthUsingPassBinding authUsingPass,
            LayoutAuthUsingPhoneOnlyBinding authUsingPhoneOnly, TextView btnClick, ImageView ivLogo,
            TextView tvGoodHealth, TextView tvServer, View viewBottomBandage, View viewBottomCloud) {
        this.rootView = rootView;
        this.authUsingPass = authUsingPass;
        this.authUsingPhoneOnly = authUsingPhoneOnly;
        // Both fields share one binding object, so any change made through otherSection reaches
        // the same views as authUsingPhoneOnly.
        this.otherSection = authUsingPhoneOnly;
        this.btnClick = btnClick;
        this.ivLogo = ivLogo;
        this.tvGoodHealth = tvGoodHealth;
        this.tvServer = tvServer;
        this.viewBottomBandage = viewBottomBandage;
        this.viewBottomCloud = viewBottomCloud;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent must be non-null when attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses plain findViewById with no null check. An absent view reaches the constructor, or the
     * include's bind, as null instead of raising a missing-id error. The casts still fail with
     * ClassCastException on a wrong view type.
     */
    public static FragmentAuthenticationBinding bind(View root) {
        return new FragmentAuthenticationBinding((ConstraintLayout) root,
                LayoutAuthUsingPassBinding.bind(root.findViewById(R.id.auth_using_pass)),
                LayoutAuthUsingPhoneOnlyBinding.bind(root.findViewById(R.id.auth_using_phone_only)),
                (TextView) root.findViewById(R.id.btn_click),
                (ImageView) root.findViewById(R.id.iv_logo),
                (TextView) root.findViewById(R.id.tv_good_health),
                (TextView) root.findViewById(R.id.tv_server),
                root.findViewById(R.id.view_bottom_bandage),
                root.findViewById(R.id.view_bottom_cloud));
    }
}
