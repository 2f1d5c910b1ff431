/*
 * Gives typed access to the sign-up form's views. inflate loads layout fragment_sign_up and calls
 * bind, which looks up all 27 views first and only then checks them in the same order, throwing
 * for the first one that is null. The constructor fills each alias field from the same parameter
 * as its original, so every alias is the very object its original holds; there are no separate
 * lookups that could disagree. The district and sub-district spinners use the
 * xyz.arifz.materialspinner type, while every other spinner uses the app's own MaterialSpinner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for the sign-up form (layout fragment_sign_up); every listed view is required.
 * The sign-up listeners read several of the same views under their own names (firstName, phone,
 * birthDay, district, areaThana, ...): those fields hold the very same view objects.
 */
public final class CountryCodeBinding implements ViewBinding {

    /**
     * Public, unlike the private root of the other bindings here. It gives callers the
     * ConstraintLayout type directly, whereas getRoot is declared to return a plain View.
     */
    public final ConstraintLayout rootView;
    public final Button btnSignUp;
    public final MaterialEditText etDoctorRegNationalId;
    public final MaterialEditText etDoctorRegistration;
    public final MaterialEditText etEmail;
    public final MaterialEditText etFirstName;
    public final MaterialEditText etLastName;
    public final MaterialEditText etOthersLeadSource;
    public final MaterialEditText etPassword;
    public final MaterialEditText etPhone;
    public final ImageView imgBackButton;
    public final ImageView imgTermsPrivacy;
    public final LinearLayout llCountryCode;
    /**
     * Of the library spinner class, not the app's. The view at spinner_district must be of that
     * class, or the assignment in bind throws ClassCastException.
     */
    public final xyz.arifz.materialspinner.MaterialSpinner spinnerDistrict;
    public final MaterialSpinner spinnerDay;
    public final MaterialSpinner spinnerGender;
    public final MaterialSpinner spinnerLeadSource;
    public final MaterialSpinner spinnerMonth;
    /**
     * Also of the library spinner class, so the view at spinner_sub_district has the same type
     * requirement as spinnerDistrict.
     */
    public final xyz.arifz.materialspinner.MaterialSpinner spinnerSubDistrict;
    public final MaterialSpinner spinnerTitle;
    public final MaterialSpinner spinnerType;
    public final MaterialSpinner spinnerYear;
    public final TextView tvClickHere;
    public final TextView tvPp;
    public final TextView tvTc;
    public final TextView txtCountryCode;
    public final TextView txtTitle;
    /**
     * A plain View, so any view class at debug_view satisfies bind; it is still required to exist.
     */
    public final View debugView;

    /** The same view as etDoctorRegNationalId. */
    public final MaterialEditText nid;

    /** The same view as etDoctorRegNationalId. */
    public final MaterialEditText nidNumber;

    /** The same view as etDoctorRegistration. */
    public final MaterialEditText regNo;

    /** The same view as etDoctorRegistration. */
    public final MaterialEditText registrationNumber;

    /** The same view as etEmail. */
    public final MaterialEditText email;

    /** The same view as etFirstName. */
    public final MaterialEditText firstName;

    /** The same view as etLastName. */
    public final MaterialEditText lastName;

    /** The same view as etOthersLeadSource. */
    public final MaterialEditText otherLeadSource;

    /** The same view as etOthersLeadSource. */
    public final MaterialEditText otherInput;

    /** The same view as etPassword. */
    public final MaterialEditText password;

    /** The same view as etPhone. */
    public final MaterialEditText contactNo;

    /** The same view as etPhone. */
    public final MaterialEditText phone;

    /** The same view as spinnerLeadSource. */
    public final MaterialSpinner phoneInput;

    /** The same view as imgTermsPrivacy. */
    public final ImageView termsCheckImage;

    /** The same view as spinnerDistrict. */
    public final xyz.arifz.materialspinner.MaterialSpinner district;

    /** The same view as spinnerDay. */
    public final MaterialSpinner birthDay;

    /** The same view as spinnerGender. */
    public final MaterialSpinner gender;

    /** The same view as spinnerMonth. */
    public final MaterialSpinner birthMonth;

    /** The same view as spinnerSubDistrict. */
    public final xyz.arifz.materialspinner.MaterialSpinner areaThana;

    /** The same view as spinnerSubDistrict. */
    public final xyz.arifz.materialspinner.MaterialSpinner subDistrictSpinner;

    /** The same view as spinnerTitle. */
    public final MaterialSpinner title;

    /** The same view as spinnerYear. */
    public final MaterialSpinner birthYear;

    /**
     * Public, with no checks of its own: nulls passed in directly go unreported, unlike the path
     * through bind. Only the 27 found views are parameters; the aliases are derived from them.
     */
    public CountryCodeBinding(ConstraintLayout rootView,
                              Button btnSignUp,
                              MaterialEditText etDoctorRegNationalId,
                              MaterialEditText etDoctorRegistration,
                              MaterialEditText etEmail,
                              MaterialEditText etFirstName,
                              MaterialEditText etLastName,
                              MaterialEditText etOthersLeadSource,
                              MaterialEditText etPassword,
                              MaterialEditText etPhone,
                              ImageView imgBackButton,
                              ImageView imgTermsPrivacy,
                              LinearLayout llCountryCode,
                              xyz.arifz.materialspinner.MaterialSpinner spinnerDistrict,
                              MaterialSpinner spinnerDay,
                              MaterialSpinner spinnerGender,
                              MaterialSpinner spinnerLeadSource,
                              MaterialSpinner spinnerMonth,
                              xyz.arifz.materialspinner.MaterialSpinner spinnerSubDistrict,
                              MaterialSpinner spinnerTitle,
                              MaterialSpinner spinnerType,
                              MaterialSpinner spinnerYear,
                              TextView tvClickHere,
                              TextView tvPp,
                              TextView tvTc,
                              TextView txtCountryCode,
                              TextView txtTitle,
                              View debugView) {
        this.rootView = rootView;
        // Several aliases are set before their originals and the rest after. Order does not
        // matter, because each final field is assigned exactly once and every alias reads a
        // parameter rather than another field.
        this.regNo = etDoctorRegistration;
        this.nid = etDoctorRegNationalId;
        this.contactNo = etPhone;
        this.btnSignUp = btnSignUp;
        this.etDoctorRegNationalId = etDoctorRegNationalId;
        this.etDoctorRegistration = etDoctorRegistration;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etOthersLeadSource = etOthersLeadSource;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.imgBackButton = imgBackButton;
        this.imgTermsPrivacy = imgTermsPrivacy;
        this.llCountryCode = llCountryCode;
        this.spinnerDistrict = spinnerDistrict;
        this.spinnerDay = spinnerDay;
        this.spinnerGender = spinnerGender;
        this.spinnerLeadSource = spinnerLeadSource;
        this.spinnerMonth = spinnerMonth;
        this.spinnerSubDistrict = spinnerSubDistrict;
        this.spinnerTitle = spinnerTitle;
        this.spinnerType = spinnerType;
        this.spinnerYear = spinnerYear;
        this.tvClickHere = tvClickHere;
        this.tvPp = tvPp;
        this.tvTc = tvTc;
        this.txtCountryCode = txtCountryCode;
        this.txtTitle = txtTitle;
        this.debugView = debugView;
        this.nidNumber = etDoctorRegNationalId;
        this.registrationNumber = etDoctorRegistration;
        this.email = etEmail;
        this.firstName = etFirstName;
        this.lastName = etLastName;
        this.otherLeadSource = etOthersLeadSource;
        this.otherInput = etOthersLeadSource;
        this.password = etPassword;
        this.phone = etPhone;
        // phoneInput is taken from spinnerLeadSource, not etPhone, so it has the spinner type.
        this.phoneInput = spinnerLeadSource;
        this.termsCheckImage = imgTermsPrivacy;
        this.district = spinnerDistrict;
        this.birthDay = spinnerDay;
        this.gender = spinnerGender;
        this.birthMonth = spinnerMonth;
        this.areaThana = spinnerSubDistrict;
        // spinnerSubDistrict is shared by three names: spinnerSubDistrict, areaThana and
        // subDistrictSpinner.
        this.subDistrictSpinner = spinnerSubDistrict;
        this.title = spinnerTitle;
        this.birthYear = spinnerYear;
    }

    @Override
    public final View getRoot() {
        // Returns the same object as the public rootView field, typed as View.
        return rootView;
    }

    /**
     * The only inflate overload here, so callers always pass parent and attachToParent. Passing
     * true with a null parent makes addView throw NullPointerException.
     */
    public static CountryCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that parent only supplies layout params; attaching happens below,
        // so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountryCodeBinding bind(View root) {
        // Every lookup runs before any check, so bind does all 27 lookups even when the first view
        // is missing.
        Button btnSignUp = ViewBindings.findChildViewById(root, R.id.btn_sign_up);
        MaterialEditText etDoctorRegNationalId = ViewBindings.findChildViewById(root, R.id.et_doctor_reg_national_id);
        MaterialEditText etDoctorRegistration = ViewBindings.findChildViewById(root, R.id.et_doctor_registration);
        MaterialEditText etEmail = ViewBindings.findChildViewById(root, R.id.et_email);
        MaterialEditText etFirstName = ViewBindings.findChildViewById(root, R.id.et_first_name);
        MaterialEditText etLastName = ViewBindings.findChildViewById(root, R.id.et_last_name);
        MaterialEditText etOthersLeadSource = ViewBindings.findChildViewById(root, R.id.et_others_lead_source);
        MaterialEditText etPassword = ViewBindings.findChildViewById(root, R.id.et_password);
        MaterialEditText etPhone = ViewBindings.findChildViewById(root, R.id.et_phone);
        ImageView imgBackButton = ViewBindings.findChildViewById(root, R.id.img_back_button);
        ImageView imgTermsPrivacy = ViewBindings.findChildViewById(root, R.id.img_terms_privacy);
        LinearLayout llCountryCode = ViewBindings.findChildViewById(root, R.id.ll_country_code);
        // findChildViewById returns whatever view has the id. If that view is not of the declared
        // class, the assignment throws ClassCastException before the null checks are reached.
        xyz.arifz.materialspinner.MaterialSpinner spinnerDistrict = ViewBindings.findChildViewById(root, R.id.spinner_district);
        MaterialSpinner spinnerDay = ViewBindings.findChildViewById(root, R.id.spinner_day);
        MaterialSpinner spinnerGender = ViewBindings.findChildViewById(root, R.id.spinner_gender);
        MaterialSpinner spinnerLeadSource = ViewBindings.findChildViewById(root, R.id.spinner_lead_source);
        MaterialSpinner spinnerMonth = ViewBindings.findChildViewById(root, R.id.spinner_month);
        xyz.arifz.materialspinner.MaterialSpinner spinnerSubDistrict = ViewBindings.findChildViewById(root, R.id.spinner_sub_district);
        MaterialSpinner spinnerTitle = ViewBindings.findChildViewById(root, R.id.spinner_title);
        MaterialSpinner spinnerType = ViewBindings.findChildViewById(root, R.id.spinner_type);
        MaterialSpinner spinnerYear = ViewBindings.findChildViewById(root, R.id.spinner_year);
        TextView tvClickHere = ViewBindings.findChildViewById(root, R.id.tv_click_here);
        TextView tvPp = ViewBindings.findChildViewById(root, R.id.tv_pp);
        TextView tvTc = ViewBindings.findChildViewById(root, R.id.tv_tc);
        TextView txtCountryCode = ViewBindings.findChildViewById(root, R.id.txt_country_code);
        TextView txtTitle = ViewBindings.findChildViewById(root, R.id.txt_title);
        View debugView = ViewBindings.findChildViewById(root, R.id.debug_view);
        // 0 means nothing is missing yet. Each check below runs only while it is still 0, so the
        // first null in lookup order wins and later ones are ignored.
        int missingId = 0;
        // For example, if both et_email and tv_pp are absent, missingId becomes et_email at its
        // check and the tv_pp check is skipped because missingId is no longer 0.
        if (missingId == 0 && btnSignUp == null) missingId = R.id.btn_sign_up;
        if (missingId == 0 && etDoctorRegNationalId == null) missingId = R.id.et_doctor_reg_national_id;
        if (missingId == 0 && etDoctorRegistration == null) missingId = R.id.et_doctor_registration;
        if (missingId == 0 && etEmail == null) missingId = R.id.et_email;
        if (missingId == 0 && etFirstName == null) missingId = R.id.et_first_name;
        if (missingId == 0 && etLastName == null) missingId = R.id.et_last_name;
        if (missingId == 0 && etOthersLeadSource == null) missingId = R.id.et_others_lead_source;
        if (missingId == 0 && etPassword == null) missingId = R.id.et_password;
        if (missingId == 0 && etPhone == null) missingId = R.id.et_phone;
        if (missingId == 0 && imgBackButton == null) missingId = R.id.img_back_button;
        if (missingId == 0 && imgTermsPrivacy == null) missingId = R.id.img_terms_privacy;
        if (missingId == 0 && llCountryCode == null) missingId = R.id.ll_country_code;
        if (missingId == 0 && spinnerDistrict == null) missingId = R.id.spinner_district;
        if (missingId == 0 && spinnerDay == null) missingId = R.id.spinner_day;
        if (missingId == 0 && spinnerGender == null) missingId = R.id.spinner_gender;
        if (missingId == 0 && spinnerLeadSource == null) missingId = R.id.spinner_lead_source;
        if (missingId == 0 && spinnerMonth == null) missingId = R.id.spinner_month;
        if (missingId == 0 && spinnerSubDistrict == null) missingId = R.id.spinner_sub_district;
        if (missingId == 0 && spinnerTitle == null) missingId = R.id.spinner_title;
        if (missingId == 0 && spinnerType == null) missingId = R.id.spinner_type;
        if (missingId == 0 && spinnerYear == null) missingId = R.id.spinner_year;
        if (missingId == 0 && tvClickHere == null) missingId = R.id.tv_click_here;
        if (missingId == 0 && tvPp == null) missingId = R.id.tv_pp;
        if (missingId == 0 && tvTc == null) missingId = R.id.tv_tc;
        if (missingId == 0 && txtCountryCode == null) missingId = R.id.txt_country_code;
        if (missingId == 0 && txtTitle == null) missingId = R.id.txt_title;
        if (missingId == 0 && debugView == null) missingId = R.id.debug_view;
        // A non-zero id here is the first missing view's id. It is turned into its resource name
        // only now, so the cost is paid only on failure.
        if (missingId != 0) {
            // Names the first view the layout lacks, in the order looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        // Arguments follow the constructor's order, and the constructor derives all alias fields
        // from them.
        return new CountryCodeBinding((ConstraintLayout) root, btnSignUp, etDoctorRegNationalId, etDoctorRegistration, etEmail, etFirstName, etLastName, etOthersLeadSource, etPassword, etPhone, imgBackButton, imgTermsPrivacy, llCountryCode, spinnerDistrict, spinnerDay, spinnerGender, spinnerLeadSource, spinnerMonth, spinnerSubDistrict, spinnerTitle, spinnerType, spinnerYear, tvClickHere, tvPp, tvTc, txtCountryCode, txtTitle, debugView);
    }
}
