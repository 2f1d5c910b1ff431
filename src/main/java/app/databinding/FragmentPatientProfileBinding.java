/*
 * Binds the views of the fragment_patient_profile layout to typed fields, so a screen reaches the
 * profile images, the name, the detail texts and the edit link without lookups of its own. inflate
 * builds the layout and hands its root to bind. bind finds each view under that root and passes
 * them all to the constructor, which only stores them. A view absent from the layout makes bind
 * throw with its resource name, so bind never returns a binding with one of its views missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for a patient's own profile (layout fragment_patient_profile): the photo with its
 * change button, the name, the personal details and the edit link.
 */
public final class FragmentPatientProfileBinding implements ViewBinding {

    /**
     * The root given to bind, cast to ConstraintLayout; kept private and given out only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The twelve public views are final and set once by the constructor; when it is reached
     * through bind, each one was found non-null first.
     */
    @NonNull
    public final ImageView imgBackPatientProfile;

    @NonNull
    public final ImageView imgChangePhotoPatientProfile;

    @NonNull
    public final ImageView imgPatientProfile;

    @NonNull
    public final TextView txtDistrictPatientProfile;

    @NonNull
    public final TextView txtDobPatientProfile;

    @NonNull
    public final TextView txtEditPersonalInfoPatient;

    @NonNull
    public final TextView txtEmailPatientProfile;

    @NonNull
    public final TextView txtGenderPatientProfile;

    @NonNull
    public final TextView txtPatientName;

    @NonNull
    public final TextView txtPhonePatientProfile;

    @NonNull
    public final TextView txtSubDistrictPatientProfile;

    @NonNull
    public final TextView txtTitlePatientProfile;

    /**
     * Stores its arguments and nothing more: it does no lookup or null check, so its guarantees
     * come from bind.
     */
    public FragmentPatientProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBackPatientProfile, @NonNull ImageView imgChangePhotoPatientProfile, @NonNull ImageView imgPatientProfile, @NonNull TextView txtDistrictPatientProfile, @NonNull TextView txtDobPatientProfile, @NonNull TextView txtEditPersonalInfoPatient, @NonNull TextView txtEmailPatientProfile, @NonNull TextView txtGenderPatientProfile, @NonNull TextView txtPatientName, @NonNull TextView txtPhonePatientProfile, @NonNull TextView txtSubDistrictPatientProfile, @NonNull TextView txtTitlePatientProfile) {
        this.rootView = rootView;
        this.imgBackPatientProfile = imgBackPatientProfile;
        this.imgChangePhotoPatientProfile = imgChangePhotoPatientProfile;
        this.imgPatientProfile = imgPatientProfile;
        this.txtDistrictPatientProfile = txtDistrictPatientProfile;
        this.txtDobPatientProfile = txtDobPatientProfile;
        this.txtEditPersonalInfoPatient = txtEditPersonalInfoPatient;
        this.txtEmailPatientProfile = txtEmailPatientProfile;
        this.txtGenderPatientProfile = txtGenderPatientProfile;
        this.txtPatientName = txtPatientName;
        this.txtPhonePatientProfile = txtPhonePatientProfile;
        this.txtSubDistrictPatientProfile = txtSubDistrictPatientProfile;
        this.txtTitlePatientProfile = txtTitlePatientProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's XML width and height are not turned into
        // layout params until the root is later added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root, never the
        // parent; the parent still lets the inflater build layout params for that root.
        View root = inflater.inflate(R.layout.fragment_patient_profile, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the twelve views in field order and stops at the first absent one. Example: without
     * txt_gender_patient_profile, the seven lookups before it succeed, id holds the gender id when
     * the null breaks out, and the exception names that resource; the four views after it are
     * never looked up.
     */
    @NonNull
    public static FragmentPatientProfileBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // Every break leaves this block with id naming the view not found; its closing return is
        // the only way out without an exception.
        missingId: {
            id = R.id.img_back_patient_profile;
            // findChildViewById searches below rootView, not rootView itself, and returns null for
            // an id with no match.
            ImageView imgBackPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgBackPatientProfile == null) {
                break missingId;
            }

            id = R.id.img_change_photo_patient_profile;
            ImageView imgChangePhotoPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgChangePhotoPatientProfile == null) {
                break missingId;
            }

            id = R.id.img_patient_profile;
            ImageView imgPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgPatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_district_patient_profile;
            TextView txtDistrictPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtDistrictPatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_dob_patient_profile;
            TextView txtDobPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtDobPatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_edit_personal_info_patient;
            TextView txtEditPersonalInfoPatient = ViewBindings.findChildViewById(rootView, id);
            if (txtEditPersonalInfoPatient == null) {
                break missingId;
            }

            id = R.id.txt_email_patient_profile;
            TextView txtEmailPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtEmailPatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_gender_patient_profile;
            TextView txtGenderPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtGenderPatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_patient_name;
            TextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
            if (txtPatientName == null) {
                break missingId;
            }

            id = R.id.txt_phone_patient_profile;
            TextView txtPhonePatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtPhonePatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_sub_district_patient_profile;
            TextView txtSubDistrictPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtSubDistrictPatientProfile == null) {
                break missingId;
            }

            id = R.id.txt_title_patient_profile;
            TextView txtTitlePatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtTitlePatientProfile == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even after every lookup has passed.
            return new FragmentPatientProfileBinding((ConstraintLayout) rootView, imgBackPatientProfile, imgChangePhotoPatientProfile, imgPatientProfile, txtDistrictPatientProfile, txtDobPatientProfile, txtEditPersonalInfoPatient, txtEmailPatientProfile, txtGenderPatientProfile, txtPatientName, txtPhonePatientProfile, txtSubDistrictPatientProfile, txtTitlePatientProfile);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
