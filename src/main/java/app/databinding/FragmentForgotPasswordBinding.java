/*
 * Wraps fragment_forgot_password: the country code views, the phone field, the get-code button and
 * three texts. Unlike the other bindings here, bind first looks up all eight views and only then
 * checks them, carrying the first absent id in missingId. A missingId of 0 means nothing is
 * missing yet, since Android resource ids are never 0. bind throws with that id's resource name,
 * or builds the binding once every view is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;

/**
 * View binding for the forgot-password screen (layout fragment_forgot_password); every listed
 * view is required.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {

    /**
     * Public, unlike the private roots of the other bindings, so callers can read it as a
     * ConstraintLayout. getRoot returns the same object typed only as View.
     */
    public final ConstraintLayout rootView;

    public final AutoCompleteTextView acCountryCode;

    public final Button btnGetCode;

    public final MaterialEditText etPhone;

    public final AppCompatSpinner spCountryCode;

    public final TextInputLayout tilCountryCode;

    public final TextView txtLogin;

    public final TextView txtSubTitle;

    public final TextView txtTitle;

    /**
     * Stores the references only, with no null checks; bind is the path that guarantees every view
     * is present.
     */
    public FragmentForgotPasswordBinding(ConstraintLayout rootView,
            AutoCompleteTextView acCountryCode,
            Button btnGetCode,
            MaterialEditText etPhone,
            AppCompatSpinner spCountryCode,
            TextInputLayout tilCountryCode,
            TextView txtLogin,
            TextView txtSubTitle,
            TextView txtTitle) {
        this.rootView = rootView;
        this.acCountryCode = acCountryCode;
        this.btnGetCode = btnGetCode;
        this.etPhone = etPhone;
        this.spCountryCode = spCountryCode;
        this.tilCountryCode = tilCountryCode;
        this.txtLogin = txtLogin;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it before
     * bind.
     */
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPasswordBinding bind(View root) {
        // Each lookup assigns with an implicit cast to the declared type. A view of the wrong type
        // therefore throws ClassCastException here, before any missing-view check.
        AutoCompleteTextView acCountryCode = ViewBindings.findChildViewById(root, R.id.ac_country_code);
        Button btnGetCode = ViewBindings.findChildViewById(root, R.id.btn_get_code);
        MaterialEditText etPhone = ViewBindings.findChildViewById(root, R.id.et_phone);
        AppCompatSpinner spCountryCode = ViewBindings.findChildViewById(root, R.id.sp_country_code);
        TextInputLayout tilCountryCode = ViewBindings.findChildViewById(root, R.id.til_country_code);
        TextView txtLogin = ViewBindings.findChildViewById(root, R.id.txt_login);
        TextView txtSubTitle = ViewBindings.findChildViewById(root, R.id.txt_sub_title);
        TextView txtTitle = ViewBindings.findChildViewById(root, R.id.txt_title);
        int missingId = 0;
        // Each check fires only while missingId is still 0. For example, with et_phone and
        // txt_login both absent, the first two checks leave 0 and the et_phone check sets
        // missingId. Every later check, including the one for txt_login, is then skipped.
        if (missingId == 0 && acCountryCode == null) missingId = R.id.ac_country_code;
        if (missingId == 0 && btnGetCode == null) missingId = R.id.btn_get_code;
        if (missingId == 0 && etPhone == null) missingId = R.id.et_phone;
        if (missingId == 0 && spCountryCode == null) missingId = R.id.sp_country_code;
        if (missingId == 0 && tilCountryCode == null) missingId = R.id.til_country_code;
        if (missingId == 0 && txtLogin == null) missingId = R.id.txt_login;
        if (missingId == 0 && txtSubTitle == null) missingId = R.id.txt_sub_title;
        if (missingId == 0 && txtTitle == null) missingId = R.id.txt_title;
        if (missingId != 0) {
            // Names the first view the layout lacks, in the order looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The cast needs the layout's root to be a ConstraintLayout.
        return new FragmentForgotPasswordBinding((ConstraintLayout) root, acCountryCode, btnGetCode, etPhone, spCountryCode, tilCountryCode, txtLogin, txtSubTitle, txtTitle);
    }
}
