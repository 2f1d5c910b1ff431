/*
 * Binds the doctor's edit-form details to fields: seven text views, each with its own container,
 * plus an email field, three spinners and one more registration text. inflate builds the layout
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind looks
 * up all nineteen children by id in a fixed order and stops with an exception at the first one
 * absent. It then passes them all by position to the constructor. The binding only holds
 * references; nothing in it reads or writes their contents.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.DTSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;
import xyz.arifz.materialspinner.MaterialSpinner;

/**
 * View binding for the doctor's personal details in the edit form: the read-only fields with their boxes, the title, district and sub-district pickers and the email.
 */
public final class LayoutEditDoctorInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each detail is a TextView paired with a ConstraintLayout found under its own id: dob with
     * dob_layout, and the same for first_name, gender, last_name, nid, phone and registration.
     * Text and container are separate fields, so a caller changes each through a different
     * reference.
     */
    @NonNull
    public final TextView dob;

    @NonNull
    public final ConstraintLayout dobLayout;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final ConstraintLayout firstNameLayout;

    @NonNull
    public final TextView gender;

    @NonNull
    public final ConstraintLayout genderLayout;

    @NonNull
    public final TextView lastName;

    @NonNull
    public final ConstraintLayout lastNameLayout;

    /**
     * Typed as the MaterialEditText from the customs package, so whatever view carries
     * met_doc_email must be of that class.
     */
    @NonNull
    public final MaterialEditText metDocEmail;

    @NonNull
    public final TextView nid;

    @NonNull
    public final ConstraintLayout nidLayout;

    @NonNull
    public final TextView phone;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final TextView registration;

    @NonNull
    public final ConstraintLayout registrationLayout;

    /**
     * This field and spinnerSubDistrict use the MaterialSpinner from the xyz.arifz.materialspinner
     * package, not the customs MaterialSpinner that LayoutEditPatientInfoBinding uses.
     * spinnerTitle is a DTSpinner instead.
     */
    @NonNull
    public final MaterialSpinner spinnerDistrict;

    @NonNull
    public final MaterialSpinner spinnerSubDistrict;

    @NonNull
    public final DTSpinner spinnerTitle;

    /**
     * Found under txt_registration, a different id from registration; both views are kept.
     */
    @NonNull
    public final TextView txtRegistration;

    /**
     * Takes twenty arguments by position: eight TextViews and eight ConstraintLayouts counting the
     * root. Swapping two arguments of the same type still compiles and binds the wrong view, so
     * keep this order in step with the call in bind.
     */
    public LayoutEditDoctorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dob, @NonNull ConstraintLayout dobLayout, @NonNull TextView firstName, @NonNull ConstraintLayout firstNameLayout, @NonNull TextView gender, @NonNull ConstraintLayout genderLayout, @NonNull TextView lastName, @NonNull ConstraintLayout lastNameLayout, @NonNull MaterialEditText metDocEmail, @NonNull TextView nid, @NonNull ConstraintLayout nidLayout, @NonNull TextView phone, @NonNull ConstraintLayout phoneLayout, @NonNull TextView registration, @NonNull ConstraintLayout registrationLayout, @NonNull MaterialSpinner spinnerDistrict, @NonNull MaterialSpinner spinnerSubDistrict, @NonNull DTSpinner spinnerTitle, @NonNull TextView txtRegistration) {
        this.rootView = rootView;
        this.dob = dob;
        this.dobLayout = dobLayout;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.gender = gender;
        this.genderLayout = genderLayout;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.metDocEmail = metDocEmail;
        this.nid = nid;
        this.nidLayout = nidLayout;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.registration = registration;
        this.registrationLayout = registrationLayout;
        this.spinnerDistrict = spinnerDistrict;
        this.spinnerSubDistrict = spinnerSubDistrict;
        this.spinnerTitle = spinnerTitle;
        this.txtRegistration = txtRegistration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditDoctorInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the form's own root for bind; attaching, when
        // asked for, is done by addView afterwards.
        View root = inflater.inflate(R.layout.layout_edit_doctor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditDoctorInfoBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // The lookups run alphabetically by id, and the first null breaks out of this block. When
        // several views are missing, the error names only the first in this order. For example,
        // with gender_layout and nid both absent, only gender_layout is reported.
        missingId: {
            id = R.id.dob;
            TextView dob = ViewBindings.findChildViewById(rootView, id);
            if (dob == null) {
                break missingId;
            }

            id = R.id.dob_layout;
            ConstraintLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
            if (dobLayout == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.first_name_layout;
            ConstraintLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.gender;
            TextView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.gender_layout;
            ConstraintLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.last_name;
            TextView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.last_name_layout;
            ConstraintLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.met_doc_email;
            MaterialEditText metDocEmail = ViewBindings.findChildViewById(rootView, id);
            if (metDocEmail == null) {
                break missingId;
            }

            id = R.id.nid;
            TextView nid = ViewBindings.findChildViewById(rootView, id);
            if (nid == null) {
                break missingId;
            }

            id = R.id.nid_layout;
            ConstraintLayout nidLayout = ViewBindings.findChildViewById(rootView, id);
            if (nidLayout == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.registration;
            TextView registration = ViewBindings.findChildViewById(rootView, id);
            if (registration == null) {
                break missingId;
            }

            id = R.id.registration_layout;
            ConstraintLayout registrationLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationLayout == null) {
                break missingId;
            }

            // The generic lookup result is cast to the local's type at this assignment. A view of
            // another class under spinner_district therefore throws ClassCastException here,
            // instead of taking the missing-view path.
            id = R.id.spinner_district;
            MaterialSpinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDistrict == null) {
                break missingId;
            }

            id = R.id.spinner_sub_district;
            MaterialSpinner spinnerSubDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSubDistrict == null) {
                break missingId;
            }

            id = R.id.spinner_title;
            // Same cast at assignment: the view under spinner_title has to be a DTSpinner.
            DTSpinner spinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTitle == null) {
                break missingId;
            }

            id = R.id.txt_registration;
            TextView txtRegistration = ViewBindings.findChildViewById(rootView, id);
            if (txtRegistration == null) {
                break missingId;
            }

            // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException
            // even after all nineteen lookups succeed.
            return new LayoutEditDoctorInfoBinding((ConstraintLayout) rootView, dob, dobLayout, firstName, firstNameLayout, gender, genderLayout, lastName, lastNameLayout, metDocEmail, nid, nidLayout, phone, phoneLayout, registration, registrationLayout, spinnerDistrict, spinnerSubDistrict, spinnerTitle, txtRegistration);
        }
        // The message ends with the resource name of the id that broke out, in the form
        // package:id/entry, e.g. package:id/spinner_sub_district when only that spinner is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
