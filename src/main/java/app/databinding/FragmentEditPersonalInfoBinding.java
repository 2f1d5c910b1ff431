/*
 * Wraps fragment_edit_personal_info: a save button, a back image, a title and two included
 * sub-layouts, each sub-layout held as its own nested binding. The constructor also builds the
 * DistrictBinding superclass from getter and error-setter references into fields of the doctor and
 * patient sub-bindings. Code that takes a DistrictBinding can therefore reach those inputs without
 * knowing this layout. bind finds each view or include root in order, binds the includes as it
 * goes, and throws with the resource name of the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.LayoutEditDoctorInfoBinding;
import app.databinding.LayoutEditPatientInfoBinding;
import net.lorvabex.professionals.R;

/**
 * View binding for the edit personal info screen, holding the doctor form and the patient form of which one is shown.
 */
public final class FragmentEditPersonalInfoBinding extends DistrictBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final LayoutEditDoctorInfoBinding includeDoctorEdit;

    @NonNull
    public final LayoutEditPatientInfoBinding includePatientEdit;

    @NonNull
    public final TextView txtTitle;

    /**
     * Java runs the super call before any field below is assigned, so every lambda and method
     * reference passed to DistrictBinding captures the constructor parameters. References such as
     * metDocEmail::getText are bound to that view now and read its value each time they are
     * called, not once here.
     */
    public FragmentEditPersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave, @NonNull ImageView imgBackButton, @NonNull LayoutEditDoctorInfoBinding includeDoctorEdit, @NonNull LayoutEditPatientInfoBinding includePatientEdit, @NonNull TextView txtTitle) {
        // The two forms under the names the save click reads (DistrictBinding).
        super(new DistrictBinding.PersonalInfo(
                new DistrictBinding.TextField(() -> String.valueOf(includeDoctorEdit.spinnerTitle.getText()),
                        includeDoctorEdit.spinnerTitle::setErrorMessage),
                includeDoctorEdit.firstName, includeDoctorEdit.lastName, includeDoctorEdit.phone,
                new DistrictBinding.TextField(includeDoctorEdit.metDocEmail::getText,
                        includeDoctorEdit.metDocEmail::setErrorMessage),
                includeDoctorEdit.spinnerDistrict, includeDoctorEdit.spinnerSubDistrict),
                new DistrictBinding.PatientInfo(includePatientEdit.inputEmail),
                new DistrictBinding.Contact(new DistrictBinding.InputLayout(), includePatientEdit.inputEmail),
                new DistrictBinding.Details(includeDoctorEdit.spinnerTitle,
                        new DistrictBinding.ServerErrorField(includeDoctorEdit.metDocEmail::setErrorFromJson)));
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.imgBackButton = imgBackButton;
        this.includeDoctorEdit = includeDoctorEdit;
        this.includePatientEdit = includePatientEdit;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the tree is added with addView
     * before bind runs.
     */
    @NonNull
    public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditPersonalInfoBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.include_doctor_edit;
            // An include is found as a plain View by the id set on its include tag, and is then
            // wrapped by its nested binding class.
            View includeDoctorEditView = ViewBindings.findChildViewById(rootView, id);
            if (includeDoctorEditView == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind passes straight out, and it happens before
            // include_patient_edit is looked up.
            LayoutEditDoctorInfoBinding includeDoctorEdit = LayoutEditDoctorInfoBinding.bind(includeDoctorEditView);

            id = R.id.include_patient_edit;
            View includePatientEditView = ViewBindings.findChildViewById(rootView, id);
            if (includePatientEditView == null) {
                break missingId;
            }
            LayoutEditPatientInfoBinding includePatientEdit = LayoutEditPatientInfoBinding.bind(includePatientEditView);

            // txt_title is checked after both nested bindings are built, so a missing title throws
            // only after both of their bind calls have succeeded.
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast needs the root of fragment_edit_personal_info to be a ConstraintLayout.
            return new FragmentEditPersonalInfoBinding((ConstraintLayout) rootView, btnSave, imgBackButton, includeDoctorEdit, includePatientEdit, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
